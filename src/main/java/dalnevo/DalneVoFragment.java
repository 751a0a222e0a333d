/*
 * Shows the list of update records for the selected vehicle, with pull-to-refresh and a search box
 * that filters the list. On resume it decrypts the stored VIN and asks the inherited vehicle
 * controller for the vehicle's attributes. When showVehicleAttributes receives them, it starts the
 * update request for that vehicle type, and DalneVoCallback fills the adapter. The presenter and
 * adapter are made in onCreate, before onCreateView attaches the adapter to the list. The binding
 * exists only between onCreateView and onDestroyView.
 */
package dalnevo;

import android.app.SearchManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bindings.ListScreenBinding;
import app.core.CredentialVault;
import listeners.ItemListener;
import app.trips.DalneVoAdapter;
import app.vehicle.VehicleFragment;
import app.vehicle.VehicleController;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.jlr.vehicle.VehicleAttributesJsonResponse;

/**
 * Fragment to display the List of SOTA Information
 */
public class DalneVoFragment extends VehicleFragment implements DalneVoView, SearchView.m_2 {

    /**
     * Holds the update service and this fragment as its view; DalneVoCallback casts that view back
     * to this class.
     */
    public DalneVoPresenter dalneVoPresenter;
    /**
     * Created once in onCreate and kept across view recreation; it both shows the list and filters
     * it by search text.
     */
    public DalneVoAdapter adapter;
    public ListScreenBinding binding; // Binding for Views and Elements

    /**
     * Refresh the SwipeRefreshLayout
     *
     * @param active Refresh Layout is loading
     */
    public void setListRefreshing(final boolean active) {
        // Does nothing while detached or after onDestroyView has cleared the binding; the change
        // is posted to the layout's message queue rather than applied at once.
        if (this.isAdded() && binding != null) {
            binding.swipeRefresh.post(() -> binding.swipeRefresh.setRefreshing(active));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dalneVoPresenter = new DalneVoPresenter(Injection.provideDalneVoService(), this);
        L0();
        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new DalneVoAdapter(itemListener);
        // PREVENT_WHEN_EMPTY holds back restoring the list's scroll state until the adapter has
        // items, which matters because the items arrive later from the network.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_dalnevo, menu);

        final MenuItem menuItemSearch = menu.findItem(R.id.menu_dalnevo_search);

        // Setup Search Menu Item.
        if (getContext() != null && getActivity() != null) {
            // Search is wired only when a context, an activity and the search service all exist;
            // otherwise the menu item gets no hint and no listener.
            final SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
            if (searchManager != null) {
                final SearchView searchView = (SearchView) menuItemSearch.getActionView();
                searchView.setQueryHint(getString(R.string.dalnevo_search_hint));
                // Text changes then reach z, which filters the adapter.
                searchView.setOnQueryTextListener(this);
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.fragment_dalnevo, container, false);

        // Look up the required child views; the id of the first missing one is reported
        int missingId = R.id.dalnevo_header_layout;
        // missingId is moved on before each lookup, so the exception names the first view that was
        // absent; for example, a present header with no list leaves missingId at dalnevo_list.
        if (v7.d_2.o(root, R.id.dalnevo_header_layout) != null) {
            missingId = R.id.dalnevo_list;
            final RecyclerView recyclerView = (RecyclerView) v7.d_2.o(root, R.id.dalnevo_list);
            if (recyclerView != null) {
                missingId = R.id.dalnevo_list_layout;
                final SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) v7.d_2.o(root, R.id.dalnevo_list_layout);
                if (swipeRefresh != null) {
                    binding = new ListScreenBinding((ConstraintLayout) root, recyclerView, swipeRefresh, 1);

                    recyclerView.setAdapter(adapter);
                    binding.recyclerView.setHasFixedSize(true);
                    // A grid with one column lays the items out as a single vertical list.
                    binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
                    binding.swipeRefresh.setColorSchemeColors(
                            b0.a_2.d_2.a(getActivity(), R.color.colorPrimary),
                            b0.a_2.d_2.a(getActivity(), R.color.colorAccent),
                            b0.a_2.d_2.a(getActivity(), R.color.colorPrimaryDark));

                    // Pull-to-refresh goes through the inherited presenter, not dalneVoPresenter.
                    binding.swipeRefresh.setOnRefreshListener(() -> presenter.loadVehicleAttributes(settings.getSelectedVin(), false));

                    final Context context = getContext();
                    final o_2 itemDecoration = new o_2(context);
                    binding.recyclerView.k(itemDecoration);

                    return binding.root;
                }
            }
        }
        // Reached only when a lookup came back null, so this method either returns a complete
        // binding or throws.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment from holding destroyed views. setListRefreshing
        // relies on this null.
        binding = null;
    }

    @Override
    public void showVehicleAttributes(final VehicleAttributesJsonResponse vehicleAttributesJsonResponse) {
        super.showVehicleAttributes(vehicleAttributesJsonResponse);
        // The spinner is turned on before the request is enqueued; DalneVoCallback turns it off on
        // both response and failure.
        final String vehicleTypeCode = vehicleAttributesJsonResponse.getVehicleTypeCode();
        ((DalneVoFragment) dalneVoPresenter.view).setListRefreshing(true);
        // The query is built from the vehicle type code; a code of ABC gives vehicle=ABC, and a
        // null code gives vehicle=null.
        final String query = String.format("vehicle=%s", vehicleTypeCode);
        dalneVoPresenter.service.getSotaUpdateInfosForVehicle(query).enqueue(new DalneVoCallback(dalneVoPresenter));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Nothing is loaded while the fragment has no context.
        if (getContext() != null) {
            final VehicleController vehicleController = presenter;
            final Context context = getContext();
            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // vin stays empty if the vault cannot be built or decryption throws, and that empty
            // VIN is still passed on to loadVehicleAttributes.
            String vin = "";
            final String encryptedVin = sharedPreferences.getString("selectedVin", "");
            CredentialVault vault;
            if (context != null) {
                try {
                    vault = new CredentialVault(context);
                } catch (GeneralSecurityException | IOException e) {
                    vault = null;
                }
            } else {
                vault = null;
            }
            // The stored VIN is encrypted, with the instance id as associated data
            if (vault != null) {
                final String instanceId = sharedPreferences.getString("intanceId", "");
                // A GeneralSecurityException here is swallowed, leaving vin empty.
                try {
                    final byte[] decrypted = vault.cipher.b(Base64.decode(encryptedVin, Base64.DEFAULT),
                            instanceId.getBytes(StandardCharsets.UTF_8));
                    vin = new String(decrypted, StandardCharsets.UTF_8);
                } catch (GeneralSecurityException e) {
                }
            }
            vehicleController.loadVehicleAttributes(vin, false);
        }
    }

    // Submitting a query needs no handling
    @Override
    public void G() {
    }

    @Override
    public void z(final String newText) {
        // Each text change re-runs the adapter's filter on the new text.
        adapter.getFilter().filter(newText);
    }

    /**
     * Field initializers run during construction, so this listener already exists when onCreate
     * passes it to the adapter, even though it is declared last.
     */
    public final ItemListener itemListener = new ItemListener(this);
}
