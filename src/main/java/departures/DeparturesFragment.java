/*
 * Shows the selected vehicle's departure timers in a grid with swipe-to-refresh, multi-selection,
 * and a button that opens DeparturesAddActivity. refreshData enqueues two requests: the timer
 * list, answered by DepartureTimersCallback, and the vehicle service list. VehicleFragment's
 * listener hooks feed back two things: the "CP" auth token that deletes need, and service statuses
 * whose DEPARTURETIMER_SETTINGS yield the timer indexes stored in adapter.selectedIndexes.
 * onCreateView wires a selection tracker over the list whose TimerSelectionListener opens the
 * DepartureActionCallback action mode. The adapter is built in m0, not per view, so each view
 * registers its own selection observer and q0 unregisters it.
 */
package departures;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import runnable.IndexedStateRunnable;
import androidx.appcompat.widget.w0;
import androidx.fragment.app.p_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.core.SessionStore;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.viewtree.v_2;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.ServiceResponse;
import no.zenroro.wattcat.data.Injection;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;
import no.zenroro.wattcat.data.jlr.services.ServiceParameter;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;

import q1.a0_2;
import q1.b0_2;
import q1.c0_2;
import q1.e0_2;
import q1.g0_2;
import q1.h0_2;
import q1.i0_2;
import q1.j0_2;
import q1.k0_2;
import q1.l0_2;
import q1.m0_2;
import q1.n0_2;
import q1.o0_2;
import q1.p0_2;
import q1.q_2;
import q1.r0_2;
import q1.t_2;
import q1.u_2;
import q1.w_2;
import q1.y_2;
import q1.z;

import app.trips.DepartureTimerAdapter;

import app.vehicle.VehicleFragment;
import app.vehicle.ServicesListCallback;
import app.vehicle.VehicleController;

public class DeparturesFragment
        extends VehicleFragment
        implements DeparturesView, VehicleFragment.ServiceResponseListener {

    public static final w0 menuHelper = new w0();

    /**
     * Stays null until a "CP" token arrives; while null, deletes from the action mode send
     * nothing.
     */
    public JlrAuthToken authToken;
    public DeparturesPresenter departuresPresenter;
    public DepartureTimerAdapter adapter;
    /**
     * Non-null only while a contextual action mode is open; DepartureActionCallback sets it in b
     * and clears it in c.
     */
    public j.a_2 actionMode = null;
    public SessionStore session;
    /** The selection tracker's adapter observer, registered with each view and released with it. */
    public RecyclerView.AdapterDataObserver selectionObserver;

    @Override
    public final void onAuthTokenReceived(String serviceType, JlrAuthToken token) {
        // Tokens for other service types are ignored; "CP" is the type x0 requests.
        if (serviceType.equals("CP")) {
            this.authToken = token;
        }
    }

    @Override
    public final void showServiceStatus(ServiceStatusResponse serviceStatusResponse) {
        DepartureTimerAdapter adapter = this.adapter;
        // Starts empty, so a status of another type or one without DEPARTURETIMER_SETTINGS clears
        // any previously stored indexes.
        ArrayList<Integer> timerIndexes = new ArrayList<>();
        if(serviceStatusResponse.getServiceType().equals("CP")) {

            for (ServiceParameter serviceParameter : serviceStatusResponse.getServiceParameters()) {
                if(serviceParameter.getKey().equals("DEPARTURETIMER_SETTINGS")){
                    // Requires the parameter value to hold a "timers" array whose elements are
                    // objects carrying an integer "timerIndex".
                    JsonArray timers = (JsonArray) serviceParameter.getValue().get("timers");
                    for (JsonElement elem : timers) {
                        JsonObject body = elem.getAsJsonObject();
                        // Enabled only when the definition is a JsonNull. A missing key yields null,
                        // which fails instanceof.
                        boolean enabled = body.get("departureTimerDefinition") instanceof JsonNull;
                        if(enabled){
                            // Example: {"timerIndex": 3, "departureTimerDefinition": null} adds 3,
                            // while an element whose definition is an object adds nothing.
                            timerIndexes.add(body.get("timerIndex").getAsInt());
                        }
                    }
                }
            }
        }
        // The stored list is replaced wholesale, not merged with earlier statuses.
        adapter.selectedIndexes = timerIndexes;
        adapter.f();
    }

    /**
     * The two requests are independent and their replies may arrive in either order.
     */
    public final void refreshData() {
        DeparturesPresenter departuresPresenter = this.departuresPresenter;
        String vin = session.getSelectedVin();
        // The indicator is switched off only by DepartureTimersCallback; the service list reply
        // does not touch it.
        departuresPresenter.view.setRefreshing(true);
        departuresPresenter.jlrService.getDepartureTimers(vin).enqueue(new DepartureTimersCallback(departuresPresenter));
        // presenter here is the VehicleController inherited from the parent class, separate from
        // departuresPresenter; its reply goes to ServicesListCallback.
        VehicleController controller = this.presenter;
        String selectedVin = session.getSelectedVin();
        controller.jlrService.getServices(selectedVin).enqueue(new ServicesListCallback(controller));
    }

    public final void setRefreshing(final boolean isRefreshing) {
        final View fragmentView = V;
        // Replies can arrive when V is null, and then the request is dropped instead of failing in
        // findViewById.
        if (fragmentView == null) {
            return;
        }
        final SwipeRefreshLayout refreshLayout =
                fragmentView.findViewById(R.id.departures_swiperefresh_layout);
        // View.post queues the change on the UI thread's message loop, so it applies after the
        // current work finishes instead of immediately.
        refreshLayout.post(new RefreshRunnable(refreshLayout, isRefreshing));
    }

    public final void setEmptyStateVisible(boolean visible) {
        // No null check on V here; both callers in DepartureTimersCallback reach this only after
        // view.f0() returns true.
        final TextView emptyText = V.findViewById(R.id.departures_empty_text);
        final ImageView emptyIcon = V.findViewById(R.id.departures_empty_icon);
        if (visible) {
            emptyText.setVisibility(View.VISIBLE);
            emptyIcon.setVisibility(View.VISIBLE);
            // Fades in to half opacity over 500 ms; hiding uses INVISIBLE, which keeps the layout
            // space, without resetting alpha.
            emptyText.animate().alpha(0.5f).setDuration(500);
            emptyIcon.animate().alpha(0.5f).setDuration(500);
        } else {
            emptyText.setVisibility(View.INVISIBLE);
            emptyIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void m0(Bundle savedInstanceState) {
        super.m0(savedInstanceState);
        // The fragment passes itself as the view, which is why the callbacks can cast
        // presenter.view back to DeparturesFragment.
        departuresPresenter = new DeparturesPresenter(Injection.provideJlrService(W()), this);
        // Starts empty; timers arrive only through DepartureTimersCallback.
        adapter = new DepartureTimerAdapter(new ArrayList<>());
        session = new SessionStore(W());
        // Registers this fragment to receive VehicleFragment's service responses and auth
        // tokens.
        this.setServiceResponseListener(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.fragment_departures, container, false);
        RecyclerView departureList = fragmentView.findViewById(R.id.departures_list);
        departureList.setAdapter(adapter);
        final int numColumns =
                W().getResources().getInteger(R.integer.num_columns_departures);
        departureList.setHasFixedSize(true);
        departureList.setLayoutManager(
                new GridLayoutManager(W(),
                        numColumns));

        departureList.setOnCreateContextMenuListener(this);

        // Set the colour scheme of the view
        final SwipeRefreshLayout refreshLayout =
                fragmentView.findViewById(R.id.departures_swiperefresh_layout);
        refreshLayout.setColorSchemeColors(
                b0.a_2.d_2.a(U(), R.color.colorPrimary),
                b0.a_2.d_2.a(U(), R.color.colorAccent),
                b0.a_2.d_2.a(U(), R.color.colorPrimaryDark));
        // A swipe gesture runs the same refreshData as x0 and the service hooks.
        refreshLayout.setOnRefreshListener(this::refreshData);
        FloatingActionButton fab = fragmentView.findViewById(R.id.departures_fab);
        fab.setOnClickListener(view -> {
            Intent intent = new Intent(W(), no.zenroro.wattcat.departuresadd.DeparturesAddActivity.class);
            startActivity(intent);
        });

        // Build the selection tracker for the departure list
        n0_2 keyProvider = new n0_2(departureList);
        DepartureDetailsLookup detailsLookup = new DepartureDetailsLookup(departureList);
        o0_2.a_2 storageStrategy = new o0_2.a_2();
        m0_2.a_2 builder = new m0_2.a_2<>(departureList, keyProvider, detailsLookup, storageStrategy);
        h0_2 selectionPredicate = new h0_2();
        builder.f = selectionPredicate;
        u_2 itemKeyProvider = builder.h;
        q1.f_2 selection = new q1.f_2<>(builder.d, itemKeyProvider, selectionPredicate, builder.e);
        RecyclerView recyclerView = builder.a;
        RecyclerView.f_2 builderAdapter = builder.b;
        new q1.k_2<>(new p_2(recyclerView, 1), itemKeyProvider, selection, builderAdapter);
        // The selection's observer is registered on the builder's adapter and also kept in
        // selectionObserver for q0.
        builderAdapter.p(selection.f);
        selectionObserver = selection.f;

        r0_2 autoScroller = new r0_2(new r0_2.a_2(recyclerView));
        q1.p_2 gestureRouter = new q1.p_2<>();
        Context context = builder.c;
        GestureDetector gestureDetector = new GestureDetector(context, gestureRouter);
        q_2 gestureHelper = new q_2(selection, builder.f, new q_2.a_2(recyclerView), autoScroller, builder.g);
        q1.l_2 eventRouter = new q1.l_2();
        q1.o_2 detectorListener = new q1.o_2(gestureDetector);
        q1.l_2 interceptRouter = new q1.l_2();
        q1.i_2 interceptFilter = new q1.i_2();
        q1.g_2 filterListener = new q1.g_2(interceptFilter);
        // filterListener is registered under key 1 on interceptRouter, which is then added to the
        // list's touch listeners after eventRouter and detectorListener.
        interceptRouter.e(1, filterListener);
        ArrayList<RecyclerView.r_2> touchListeners = recyclerView.H;
        touchListeners.add(eventRouter);
        touchListeners.add(detectorListener);
        touchListeners.add(interceptRouter);

        e0_2 resetManager = new e0_2<>();
        m0_2.b_2 resetObserver = resetManager.c;
        ac.o0_2.i(resetObserver != null);
        ArrayList observers = selection.b;
        // The reset observer joins selection.b, the same observer list that later receives
        // TimerSelectionListener.
        observers.add(resetObserver);
        eventRouter.e(0, resetManager.b);
        // Every gesture component built here, and the band helper further down when it is created,
        // is passed to resetManager.a.
        resetManager.a(selection);
        resetManager.a(builder.g.b);
        resetManager.a(gestureHelper);
        resetManager.a(detectorListener);
        resetManager.a(eventRouter);
        resetManager.a(interceptRouter);
        resetManager.a(interceptFilter);
        resetManager.a(filterListener);

        // Fall back to default listeners where none were set
        z activatedListener = builder.l;
        // Null listeners are replaced with defaults before touchHandler and mouseHandler are
        // built, so those constructors never receive null for these three.
        builder.l = activatedListener == null ? new i0_2() : activatedListener;
        a0_2 dragListener = builder.k;
        builder.k = dragListener == null ? new j0_2() : dragListener;
        y_2 contextClickListener = builder.m;
        builder.m = contextClickListener == null ? new k0_2() : contextClickListener;

        t_2 detailsSource = builder.i;
        q1.m_2 focusDelegate = builder.j;
        p0_2 touchHandler = new p0_2<>(selection, builder.h, detailsSource, builder.f,
                new v_2(1, gestureHelper), builder.l, builder.k, focusDelegate,
                new l0_2(builder), new IndexedStateRunnable(1, interceptFilter));
        i2.z toolHandlers = gestureRouter.a;
        // Each tool type in builder.p gets touchHandler and gestureHelper, while each type in
        // builder.q gets only mouseHandler.
        for (int toolType : builder.p) {
            toolHandlers.register(toolType, touchHandler);
            eventRouter.e(toolType, gestureHelper);
        }
        w_2 mouseHandler = new w_2<>(selection, builder.h, builder.i, builder.m, builder.k, focusDelegate);
        for (int toolType : builder.q) {
            toolHandlers.register(toolType, mouseHandler);
        }

        q1.d_2 bandHelper;
        // The band helper exists only when itemKeyProvider.a is 0; otherwise c0_2 below receives
        // null for it.
        if (itemKeyProvider.a == 0) {
            u_2 bandKeyProvider = builder.h;
            q1.e_2 bandHost = new q1.e_2<>(recyclerView, builder.o, bandKeyProvider, builder.f);
            bandHelper = new q1.d_2<>(bandHost, autoScroller, bandKeyProvider, selection, builder.n, focusDelegate, builder.g);
            resetManager.a(bandHelper);
        } else {
            bandHelper = null;
        }
        eventRouter.e(3, new c0_2(builder.i, builder.l, bandHelper));

        // Added last to selection.b, after the reset observer.
        observers.add(new TimerSelectionListener(this, selection));
        // The adapter gets the tracker so it can read the current selection.
        adapter.selectionTracker = selection;

        return fragmentView;
    }

    @Override
    public final void x0() {
        super.x0();
        // The CP token requested here arrives through onAuthTokenReceived and is needed before a
        // delete can be sent.
        refreshData();
        presenter.refreshAuthToken(session.getSelectedVin(),session.getUserId(),"CP");
    }

    @Override
    public final void q0() {
        super.q0();
        // The adapter outlives the view, so the next view registers its own observer.
        adapter.unregisterAdapterDataObserver(selectionObserver);
    }

    @Override
    public final void onRefreshRequested() {
        refreshData();
    }

    @Override
    public final void onServiceUpdate(ServiceResponse serviceResponse) {
        // Any service update reloads both the timer list and the service list.
        refreshData();
    }

    /**
     * Starts the contextual action mode when departures get selected and finishes it
     * when the selection becomes empty.
     */
    public static final class TimerSelectionListener extends m0_2.b_2 {
        /**
         * The fragment whose stored action mode this listener checks and whose activity starts new
         * modes.
         */
        public final DeparturesFragment fragment;
        /**
         * Its set a holds the selected position keys; DepartureActionCallback reads the same set
         * to find which timers to delete.
         */
        public final q1.f_2 selection;

        TimerSelectionListener(DeparturesFragment fragment, q1.f_2 selection) {
            this.fragment = fragment;
            this.selection = selection;
        }

        @Override
        public final void a(Object object) {
            g0_2 selected = selection.a;
            int size = selected.size();
            // A mode is started only when none is stored, so repeated calls while items stay
            // selected keep a single mode.
            if (size > 0 && fragment.actionMode == null) {
                // The cast fails if U() returns anything other than an f.f_2.
                f.f_2 activity = (f.f_2) fragment.U();
                DepartureActionCallback callback = new DepartureActionCallback(this);
                // The new callback stores the mode into fragment.actionMode in its b method, which
                // is what the null check above relies on.
                activity.D().A(callback);
            } else if (selected.size() == 0) {
                j.a_2 mode = fragment.actionMode;
                if (mode != null) {
                    // An empty selection ends the stored mode; with no stored mode nothing
                    // happens.
                    mode.c();
                }
            }
        }
    }
}
