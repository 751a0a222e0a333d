/*
 * Builds the destinations screen. m0 creates the place adapter and the presenter. onCreateView
 * inflates and binds the layout and wires up the grid list, pull-to-refresh, three filter chips
 * and a search field. x0 recovers a stored user id and has the presenter's executor run a task
 * with it. The chip listeners read the public adapter field to refilter the list, and focusing the
 * search field opens a separate search screen. x0 depends on presenter from m0 and on binding from
 * onCreateView, so the calls must happen in that order.
 */
package app.destinations;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import tasks.IndexedTask;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.CredentialVault;
import app.trips.PlaceSearchAdapter;

import bindings.FilterBinding;

import callbacks.IndexedCallback;

import colors.ColorResolver;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import executors.TaskExecutor;

import helpers.FragmentHelper;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.Injection;

import scheduling.Scheduler;

import tasks.RefreshStateTask;

import viewutil.ViewLookup;

/**
 * This class will represent the destinations screen with the interaction between the presenter and
 * the list of places.
 */
public class DestinationsFragment extends Fragment implements DestinationsView{
    /**
     * Set only by onCreateView, and only once every required view is found, so it is null until
     * then.
     */
    public FilterBinding binding;
    /**
     * Created in m0 and attached to the list in onCreateView, so m0 must run first; the chip
     * listeners call its filter.
     */
    public PlaceSearchAdapter adapter;
    /**
     * Built in m0 with this fragment as its view; x0 relies on that when it casts presenter.view
     * back to DestinationsFragment.
     */
    public PlacesPresenter presenter;
    public final FragmentHelper fragmentHelper = new FragmentHelper(this);

    @Override
    public final void m0(Bundle savedInstanceState) {
        super.m0(savedInstanceState);
        this.adapter = new PlaceSearchAdapter(fragmentHelper);
        this.presenter = new PlacesPresenter(Injection.provideHerePlacesService(W()), this, new Scheduler(2), new TaskExecutor(0));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_destinations, container, false);
        // The id of the view being looked up, reported if it is missing.
        int id = R.id.destinations_filter;
        // Each lookup first stores its id in id, and the next lookup sits inside the success
        // branch. A missing view therefore drops straight to the throw, with id naming that view.
        // For example, if destinations_filter_chip_favorites is absent, id holds that id and the
        // message reports it.
        if ((ChipGroup) ViewLookup.findChild(view, R.id.destinations_filter) != null) {
            id = R.id.destinations_filter_chip_all;
            Chip chipAll = (Chip) ViewLookup.findChild(view, R.id.destinations_filter_chip_all);
            if (chipAll != null) {
                id = R.id.destinations_filter_chip_favorites;
                Chip chipFavorites = (Chip) ViewLookup.findChild(view, R.id.destinations_filter_chip_favorites);
                if (chipFavorites != null) {
                    id = R.id.destinations_filter_chip_recent;
                    Chip chipRecent = (Chip) ViewLookup.findChild(view, R.id.destinations_filter_chip_recent);
                    if (chipRecent != null) {
                        id = R.id.destinations_filter_title;
                        // The title and the input layout are only checked for presence; neither is
                        // passed to FilterBinding.
                        if ((TextView) ViewLookup.findChild(view, R.id.destinations_filter_title) != null) {
                            id = R.id.destinations_input;
                            TextInputEditText searchInput = (TextInputEditText) ViewLookup.findChild(view,
                                    R.id.destinations_input);
                            if (searchInput != null) {
                                id = R.id.destinations_input_layout;
                                if ((TextInputLayout) ViewLookup.findChild(view,
                                        R.id.destinations_input_layout) != null) {
                                    id = R.id.destinations_list;
                                    RecyclerView recyclerView = (RecyclerView) ViewLookup.findChild(view,
                                            R.id.destinations_list);
                                    if (recyclerView != null) {
                                        id = R.id.destinations_list_layout;
                                        SwipeRefreshLayout listLayout = (SwipeRefreshLayout) ViewLookup.findChild(view,
                                                R.id.destinations_list_layout);
                                        if (listLayout != null) {
                                            id = R.id.destinations_navigation_layout;
                                            LinearLayout navigationLayout = (LinearLayout) ViewLookup.findChild(view,
                                                    R.id.destinations_navigation_layout);
                                            if (navigationLayout != null) {
                                                // The inflated root is cast to ConstraintLayout, so
                                                // the layout's root must be one.
                                                this.binding = new FilterBinding((ConstraintLayout) view,
                                                        chipAll,
                                                        chipFavorites,
                                                        chipRecent,
                                                        searchInput,
                                                        recyclerView,
                                                        listLayout,
                                                        navigationLayout);
                                                recyclerView.setAdapter(adapter);
                                                this.binding.recyclerView.setHasFixedSize(true);
                                                // The column count comes from the num_columns_places
                                                // integer resource, so a value of 3 gives a
                                                // three-column grid. GridLayoutManager rejects a
                                                // span count below 1.
                                                int columns = this.W().getResources().getInteger(R.integer.num_columns_places);
                                                RecyclerView list = this.binding.recyclerView;
                                                list.setLayoutManager(new GridLayoutManager(W(), columns));
                                                // The refresh indicator's progress animation uses
                                                // primary, accent and primaryDark in that order.
                                                this.binding.swipeRefresh.setColorSchemeColors(ColorResolver.Impl.getColor(U(), R.color.colorPrimary),
                                                        ColorResolver.Impl.getColor(U(), R.color.colorAccent),
                                                        ColorResolver.Impl.getColor(U(), R.color.colorPrimaryDark));
                                                this.binding.swipeRefresh.setOnRefreshListener(new IndexedCallback(6,this));
                                                this.binding.chipOne.setOnCheckedChangeListener(new AllChipListener(this));
                                                this.binding.chipTwo.setOnCheckedChangeListener(new FavoritesChipListener(this));
                                                this.binding.chipThree.setOnCheckedChangeListener(new RecentChipListener(this));
                                                // Focus leaves the search field and moves to the
                                                // chip container before the focus listener is
                                                // attached. That way these calls cannot fire
                                                // SearchFocusListener and launch the search screen
                                                // while the view is being built.
                                                this.binding.searchInput.clearFocus();
                                                this.binding.chipContainer.requestFocus();
                                                this.binding.searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
                                                Context context = this.W();
                                                o_2 formItemSpacingDecorator = new o_2(context);
                                                this.binding.recyclerView.k(formItemSpacingDecorator);
                                                return this.binding.root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void x0() {
        T = true;
        if (W() != null) {
            Context context = W();
            SharedPreferences sharedPreferences = context.getSharedPreferences(androidx.preference.e_2.a(context), Context.MODE_PRIVATE);
            String userId = "";
            // The user id is stored under here_user_id as Base64 text. The string under intanceId,
            // encoded as UTF-8 bytes, is passed as the second argument to decrypt.
            String encryptedUserId = sharedPreferences.getString("here_user_id", "");
            CredentialVault vault = CredentialVault.get(context);
            // Without a CredentialVault, decryption is skipped and userId keeps its initial value.
            if (vault != null) {
                String instanceId = sharedPreferences.getString("intanceId", "");
                try {
                    // A GeneralSecurityException is swallowed, so the task below still runs with
                    // the initial userId.
                    byte[] decrypted = vault.cipher.decrypt(Base64.decode(encryptedUserId, Base64.DEFAULT),
                            instanceId.getBytes(StandardCharsets.UTF_8));
                    userId = new String(decrypted, StandardCharsets.UTF_8);
                } catch (GeneralSecurityException e) {
                    // keep the empty user id when decryption fails
                }
            }
            // The cast holds because m0 built the presenter with this fragment as its view, so
            // view is this same object.
            DestinationsFragment view = (DestinationsFragment) presenter.view;
            // The refresh-state task is posted only when view.f0() is true and the binding already
            // exists.
            if (view.f0()) {
                FilterBinding viewBinding = view.binding;
                if (viewBinding != null) {
                    viewBinding.swipeRefresh.post(new RefreshStateTask(view, true, 1));
                }
            }
            // The IndexedTask carrying the presenter and userId is queued whether or not the
            // refresh-state task was posted.
            presenter.executor.execute(new IndexedTask(presenter, 5, userId));
            // Clearing focus means the next focus gain on the search field fires
            // SearchFocusListener again. This line needs the binding set by onCreateView.
            this.binding.searchInput.clearFocus();
        }
    }
}
