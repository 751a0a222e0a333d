/*
 * Shows the stored charging log sessions in a grid and lets the user add a session through
 * NewChargingLogSessionDialogFragment. The dialog calls back into createSession, which saves the
 * session and schedules a periodic status worker. m0 creates the adapter and view model and opens
 * the dialog at once when the intent asks for it. o0 builds the views around that adapter, so m0
 * must run first. loadSessions runs from x0 and from pull-to-refresh; it pushes the view model's
 * session list into the adapter and stops the refresh spinner.
 */
package app.chargingsession.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.n;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.work.PeriodicWorkRequest;

import androidx.work.WorkManager;

import app.charging.ui.ChargingActionListener;
import app.trips.ChargingLogSessionAdapter;
import app.util.SnackbarHelper;

import kotlin.collections.CollectionsKt;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.charginglogsession.ChargingLogSessionViewModel;
import no.zenroro.wattcat.data.room.entity.ChargingLogSession;
import no.zenroro.wattcat.worker.PeriodicChargingStateStatusWorker;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;

/**
 * Implements the dialog's listener interface because the dialog casts the fragment returned by its
 * own b0(true) to that type. That cast fails if this interface is dropped.
 */
public class ChargingLogSessionFragment extends n implements NewChargingLogSessionDialogFragment.ChargingLogSessionNewDialogListener {

    /**
     * Created in m0 and attached to the RecyclerView in o0. loadSessions replaces its contents.
     */
    public ChargingLogSessionAdapter adapter;
    public ChargingLogSessionViewModel viewModel;
    /**
     * Handed to the adapter in m0, so list items can reach this fragment.
     */
    public final Host adapterListener = new Host(this);

    public static final int DEFAULT_POSITION = 0;

    /** The list's link back to this screen. */
    public static final class Host implements app.common.AdapterListener {
        public final ChargingLogSessionFragment fragment;

        public Host(ChargingLogSessionFragment fragment) {
            this.fragment = fragment;
        }
    }

    public ChargingLogSessionFragment() {
    }

    @Override
    public void createSession(final String description) {
        // An empty description only shows a message: nothing is inserted and no work is scheduled.
        // A null description throws here.
        if (!description.isEmpty()) {
            viewModel.insert(new ChargingLogSession(description));
            final Context context = W();
            // An empty set of content URI triggers, so the constraints react to no content
            // changes.
            Set uris = CollectionsKt.toSet(new LinkedHashSet());
            // Only a connected network is required. The boolean flags are all false and both
            // trigger delays are -1.
            Constraints constraints = new Constraints(
                    NetworkType.CONNECTED,
                    false,
                    false,
                    false,
                    false,
                    -1L,
                    -1L,
                    uris
            );
            // Fifteen minutes is the shortest repeat interval WorkManager accepts for periodic
            // work.
            PeriodicWorkRequest.Builder periodicChargingBuilder = new PeriodicWorkRequest.Builder(
                    PeriodicChargingStateStatusWorker.class,
                    15L,
                    TimeUnit.MINUTES
            );
            periodicChargingBuilder.setConstraints(constraints);
            PeriodicWorkRequest periodicChargingWork = periodicChargingBuilder
                            .setInitialDelay(1L, TimeUnit.MINUTES)
                            .build();
            WorkManager instance = WorkManager.getInstance(context);
            // The fixed unique name with REPLACE keeps a single logging job. Each new session
            // cancels the running job and starts a fresh one, which restarts the one-minute
            // initial delay.
            instance.enqueueUniquePeriodicWork("chargingLogging", ExistingPeriodicWorkPolicy.REPLACE, periodicChargingWork);
        } else {
            SnackbarHelper.show(V, a0(R.string.charging_log_session_description_is_empty));
        }
    }

    @Override
    public void m0(Bundle savedInstanceState) {
        super.m0(savedInstanceState);
        adapter = new ChargingLogSessionAdapter(adapterListener);
        viewModel = new ViewModelProvider(this).get(ChargingLogSessionViewModel.class);
        // Both the U() result and the intent action are checked for null first, so equals is never
        // called on a missing action.
        if (U() != null && U().getIntent().getAction() != null) {
            if (U().getIntent().getAction().equals("no.zenroro.wattcat.charging.CREATE_SESSION")) {
                NewChargingLogSessionDialogFragment dialog = new NewChargingLogSessionDialogFragment();
                // The same call as the floating button's handler, so the auto-opened dialog
                // reports back to this fragment in the same way.
                dialog.M0(1, this);
                dialog.show(Y(), "new_charging_log_session");
            }
        }
    }

    @Override
    public View o0(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the view instead of adding it to the
        // container.
        final View view = inflater.inflate(R.layout.fragment_charging_log_session, container, false);
        final RecyclerView recyclerView = view.findViewById(R.id.session_list);

        recyclerView.setAdapter(adapter);

        // The column count comes from a resource, so it can differ between device configurations.
        final int numberOfColumns = W().getResources().getInteger(R.integer.num_columns_departures);
        recyclerView.setHasFixedSize(true);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(W(), numberOfColumns);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setOnCreateContextMenuListener(this);

        final SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.session_swiperefresh_layout);
        swipeRefreshLayout.setColorSchemeColors(
                b0.a_2.d_2.a(U(), R.color.colorPrimary),
                b0.a_2.d_2.a(U(), R.color.colorAccent),
                b0.a_2.d_2.a(U(), R.color.colorPrimaryDark));
        // A pull only reloads; loadSessions itself clears the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> loadSessions()
        );

        final FloatingActionButton floatingActionButton = view.findViewById(R.id.session_fab);
        floatingActionButton.setOnClickListener(v -> {
            NewChargingLogSessionDialogFragment dialog = new NewChargingLogSessionDialogFragment();
            dialog.M0(1, this);
            dialog.show(Y(), "new_charging_log_session");
        });

        final ImageView info = view.findViewById(R.id.session_info);
        info.setOnClickListener(v ->
            SnackbarHelper.show(
                    view,
                    a0(R.string.charging_log_session_general_info)
            )
        );

        return view;
    }

    @Override
    public void x0() {
        super.x0();
        // Reload the session list
        loadSessions();

    }

    public void loadSessions() {
        // Does nothing until the fragment's view exists, so an early call leaves the list and
        // spinner untouched.
        if (V != null) {
            // Each emission hands the whole list to the adapter. The observer is bound to the
            // lifecycle from c0(), so updates stop with it.
            viewModel.getAllChargingSessions().observe(c0(), chargingLogSessions -> {
                adapter.setChargingLogSessions(chargingLogSessions);
            });
            final SwipeRefreshLayout swipeRefreshLayout = V.findViewById(R.id.session_swiperefresh_layout);
            // Posted to the view's queue so the spinner is cleared after the current refresh
            // callback has finished.
            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(false));
        }
    }

}
