/*
 * Builds the trip screen in a fixed order. onCreate starts map setup, reads the trip id and builds
 * the presenter and the adapter around detailRows. onCreateView then wires the map callback, the
 * grid and the refresh layout. onResume asks the superclass's presenter to load trips for the
 * selected VIN. showTrips hands the list to the main thread and requests this trip's waypoints,
 * which TripWaypointsCallback draws on the map stored by onMapReady. The spinner is turned on
 * before that request, and the callback turns it off on either outcome.
 */
package app.tripdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.MapStyles;
import app.core.SessionStore;
import app.trips.VehicleDetailAdapter;
import app.vehicle.VehicleFragment;

import compat.ColorResolver;

import com.google.android.gms.maps.SupportMapFragment;

import concurrent.MainThreadExecutor;

import java.util.ArrayList;
import java.util.List;

import listeners.RefreshListener;

import map.MapController;

import mapsinit.MapReadyListener;
import mapsinit.MapsSetup;
import mapsinit.MapsSetupListener;

import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.jlr.vehicle.trips.TripSummary;
import no.zenroro.wattcat.R;

import refresh.Refresher;

import swipe.RefreshStateTask;

import tasks.DispatchTask;

/**
 * Shows one trip: its route on the map and a grid of detail rows, with a swipe-to-refresh spinner driven
 * by the presenter.
 */
public class TripDetailFragment extends VehicleFragment implements TripDetailView, MapReadyListener, MapsSetupListener {

    /**
     * Shared with detailAdapter, which is built around this same list instance.
     */
    public ArrayList detailRows = new ArrayList<>();

    /**
     * Static, so one instance is shared by every fragment's adapter.
     */
    public static final TripDetailActions DETAIL_ACTIONS = new TripDetailActions(7);

    public VehicleDetailAdapter detailAdapter;

    /**
     * Read from the "tripId" argument in onCreate; the fragment must be given an arguments bundle,
     * since getArguments returns null otherwise.
     */
    public long tripId;

    public TripDetailPresenter presenter;

    public Refresher tripRefresher;

    /**
     * Null until onMapReady runs while the fragment is added; TripWaypointsCallback skips drawing
     * while it is null.
     */
    public MapController map;

    public SessionStore sessionStore;
    public MainThreadExecutor mainThreadHandler;

    /**
     * Does nothing once the fragment has no view; otherwise posts the change, so it runs on the UI
     * thread even when called from a network callback.
     */
    public final void applyRefreshing(boolean refreshing) {
        View view = getView();
        if (view != null) {
            SwipeRefreshLayout layout = view.findViewById(R.id.tripdetail_swiperefresh_layout);
            layout.post(new RefreshStateTask(layout, refreshing, 1));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment is the setup listener; onSetupDone needs no work.
        MapsSetup.initialize(getContext().getApplicationContext(), MapsSetup.RendererType.LATEST, this);
        this.sessionStore = new SessionStore(getContext());
        this.presenter = new TripDetailPresenter(Injection.provideJlrService(getContext()), this);
        // onCreate must run before onCreateView, which attaches this adapter to the grid.
        this.detailAdapter = new VehicleDetailAdapter(this.detailRows, DETAIL_ACTIONS);
        Bundle arguments = getArguments();
        this.tripId = arguments.getLong("tripId");
        this.mainThreadHandler = new MainThreadExecutor(0);
        this.tripRefresher = new Refresher(2);
    }

    @Override
    public final void showTrips(List<TripSummary> list) {
        // The list can arrive after the fragment has detached; then nothing is dispatched and no
        // waypoints are fetched.
        if (this.isAdded() && this.getActivity() != null) {
            this.mainThreadHandler.execute(new DispatchTask(this, 5, list));
            String vin = this.sessionStore.getSelectedVin();
            ((TripDetailFragment) presenter.view).applyRefreshing(true);
            // The waypoints are fetched for the currently selected VIN and the trip id read in
            // onCreate.
            presenter.service.getTrip(vin, tripId).enqueue(new TripWaypointsCallback(presenter));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tripdetail, container, false);
        ((SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.tripdetail_map)).getMapAsync(this);
        RecyclerView recyclerView = view.findViewById(R.id.tripdetails_list);
        recyclerView.setAdapter(this.detailAdapter);
        // The column count comes from resources, so it can differ between configurations.
        int columns = this.getContext().getResources().getInteger(R.integer.num_columns_trip_details);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), columns));
        recyclerView.setOnCreateContextMenuListener(this);
        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.tripdetail_swiperefresh_layout);
        refreshLayout.setColorSchemeColors(new int[]{ColorResolver.Compat.getColor(this.getActivity(), R.color.colorPrimary), ColorResolver.Compat.getColor(this.getActivity(), R.color.colorAccent), ColorResolver.Compat.getColor(this.getActivity(), R.color.colorPrimaryDark)});
        refreshLayout.setOnRefreshListener(new RefreshListener(8, this));
        return view;
    }

    @Override
    public final void onMapReady(MapController googleMap) {
        // A map that arrives after detaching is neither stored nor styled, since styling needs the
        // context.
        if (this.isAdded() && this.getContext() != null) {
            this.map = googleMap;
            MapStyles.applyMapStyle(this.sessionStore, googleMap, this.getContext());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume reloads trips, and each reload leads to a new waypoints request.
        super.presenter.loadTrips(this.sessionStore.getSelectedVin());
    }

    @Override
    public final void onSetupDone() {}

    @Override
    public final void setRefreshing(boolean refreshing) {
        this.applyRefreshing(refreshing);
    }
}
