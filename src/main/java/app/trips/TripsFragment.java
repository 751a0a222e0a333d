/*
 * Two presenters are in play. super.presenter, from the base class, loads the trips. This class's
 * own TripsPresenter carries the service used for deletes and lets DeleteTripCallback reach
 * showDeleteError. The trips list is the single store: showTrips refills and sorts it, onDelete
 * queues one delete per trip and removes them locally at once, and a failed delete reloads
 * everything. The menu chains a date picker into the batch-delete dialog, which gets a copy of the
 * list and a local-midnight cutoff.
 */
package app.trips;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.SessionStore;
import app.dialog.TripsBatchDeleteDialog;
import app.listeners.TripActions;
import app.vehicle.VehicleFragment;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.jlr.vehicle.trips.TripSummary;

import util.SnackbarHelper;

/**
 * The trips list of the selected vehicle, newest first. Loaded on every resume and on
 * pull-to-refresh; the search field filters it, a row opens the trip, its context menu deletes
 * it, and the batch-delete dialog deletes every trip it picked.
 */
public class TripsFragment extends VehicleFragment implements TripsBatchDeleteDialog.TripsBatchDeleteListener {

    /** Hides the vehicle controller of the base class: this screen's own presenter. */
    public TripsPresenter presenter;
    /**
     * Source of the selected VIN for both loading and deleting; built in m0 before anything reads
     * it.
     */
    public SessionStore vaultStore;
    /**
     * Final, so the adapter's reference to it stays valid. showTrips and onDelete change it in
     * place rather than replacing it.
     */
    public final ArrayList<TripSummary> trips = new ArrayList<>();
    public TripListAdapter adapter;
    /**
     * Null until o0 runs, which is why setRefreshing checks it.
     */
    public SwipeRefreshLayout refreshLayout;

    /** The rows' link back to this screen. */
    public static final class TripActionsImpl implements TripActions {
        private final TripsFragment fragment;

        public TripActionsImpl(TripsFragment fragment) {
            this.fragment = fragment;
        }

        public TripsFragment fragment() {
            return fragment;
        }
    }

    /**
     * The adapter is built over the trips list itself, so later changes to that list show once the
     * adapter is notified.
     */
    @Override
    public void m0(Bundle savedInstanceState) {
        super.m0(savedInstanceState);
        L0();
        vaultStore = new SessionStore(W());
        presenter = new TripsPresenter(Injection.provideJlrService(W()), this);
        adapter = new TripListAdapter(trips, new TripActionsImpl(this));
    }

    @Override
    public View o0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trips, container, false);
        refreshLayout = view.findViewById(R.id.trips_swiperefresh_layout);
        RecyclerView list = view.findViewById(R.id.trips_list);
        list.setLayoutManager(new LinearLayoutManager(W()));
        list.setAdapter(adapter);
        // Pull-to-refresh runs the same loadTrips as x0.
        refreshLayout.setOnRefreshListener(this::loadTrips);
        EditText search = view.findViewById(R.id.trips_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Each text change refilters. The filter may swap adapter.trips for a filtered
                // list, which showTrips and onDelete both account for.
                adapter.getFilter().filter(text);
            }

            @Override
            public void afterTextChanged(Editable text) {
            }
        });
        return view;
    }

    @Override
    public void n0(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_trips, menu);
    }

    /** Batch delete: a day is picked first, then the dialog deletes the trips before or after it. */
    @Override
    public boolean v0(MenuItem item) {
        // Any other menu item returns false and is left unhandled here.
        if (item.getItemId() != R.id.menu_trips_batch_delete) return false;
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(a0(R.string.trips_batch_delete))
                .setSelection(MaterialDatePicker.todayInUtcMilliseconds())
                .build();
        // Only the positive button leads on; dismissing the picker shows no dialog.
        picker.addOnPositiveButtonClickListener(this::showBatchDelete);
        picker.show(V(), "trips_batch_delete_day");
        return true;
    }

    /** The picker gives the day at UTC midnight; the cutoff is the start of that day here. */
    public final void showBatchDelete(long utcDay) {
        // The picked value is UTC midnight, so reading it in a zone at UTC-5 would give the
        // previous evening. Taking year, month and day in UTC and rebuilding them locally keeps
        // the same calendar day.
        Calendar picked = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        picked.setTimeInMillis(utcDay);
        Calendar cutoff = Calendar.getInstance();
        // clear() resets the time fields to zero, so the cutoff is exactly local midnight of that
        // day.
        cutoff.clear();
        cutoff.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        // The dialog gets a new list, so later changes to trips do not alter what it lists.
        TripsBatchDeleteDialog dialog = new TripsBatchDeleteDialog(new ArrayList<>(trips), cutoff.getTime());
        dialog.M0(0, this);
        dialog.show(Y(), "trips_batch_delete");
    }

    @Override
    public void x0() {
        super.x0();
        loadTrips();
    }

    /** Asks the base controller for the trips; they arrive in showTrips. */
    public final void loadTrips() {
        // The VIN is read at call time, so a newly selected vehicle is used on the next load.
        super.presenter.loadTrips(vaultStore.getSelectedVin());
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // A call that arrives before o0 has set refreshLayout is dropped.
        if (refreshLayout != null) refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showTrips(List<TripSummary> list) {
        // Results are dropped while f0() is false, and trips is left as it was.
        if (!f0()) return;
        trips.clear();
        if (list != null) trips.addAll(list);
        // Sorted by end time, newest first. A trip ending at 2000 ms comes before one ending at
        // 1000 ms, and trips with no details or no end time count as 0 and go last.
        Collections.sort(trips, (first, second) -> Long.compare(endTime(second), endTime(first)));
        // The adapter shows trips; a filter may have replaced its list, so it is pointed back.
        adapter.trips = trips;
        adapter.allTrips = trips;
        adapter.notifyDataSetChanged();
    }

    private static long endTime(TripSummary trip) {
        Date end = trip.getTripDetails() != null ? trip.getTripDetails().getEndTime() : null;
        return end != null ? end.getTime() : 0L;
    }

    /**
     * Each picked trip gets its own request and callback. The local removal happens at once,
     * without waiting for any answer.
     */
    @Override
    public void onDelete(ArrayList<TripSummary> picked) {
        String vin = vaultStore.getSelectedVin();
        for (TripSummary trip : picked) {
            presenter.service.deleteTrip(vin, trip.getId()).enqueue(new DeleteTripCallback(presenter, trip));
        }
        trips.removeAll(picked);
        // When a filter has swapped in its own list, the trips are removed there too. When both
        // are the same list, the one removal above is enough.
        if (adapter.trips != trips) adapter.trips.removeAll(picked);
        adapter.notifyDataSetChanged();
    }

    /** Shows the delete error and reloads, so a trip that was not deleted comes back. */
    public final void showDeleteError() {
        // Without f0() and a view, neither the snackbar nor the reload happens.
        if (f0() && V != null) {
            SnackbarHelper.showSnackbar(V, a0(R.string.trips_delete_error));
            loadTrips();
        }
    }
}
