/*
 * Handles the reply to the departure-timer list request that DeparturesFragment.refreshData
 * enqueues. Both outcomes first turn off the refresh indicator. A 200 reply sorts the timers and
 * installs them in the fragment's adapter with the empty state hidden. An EOFException is treated
 * as "no timers": the adapter is cleared and the empty state is shown. Other failures show a
 * load-error snackbar, and success codes other than 200 change nothing else.
 */
package departures;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.departures.DepartureTimer;
import no.zenroro.wattcat.data.jlr.vehicle.departures.VehicleDepartureTimersResponse;

import app.trips.DepartureTimerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.SnackbarHelper;

public final class DepartureTimersCallback
        implements Callback<VehicleDepartureTimersResponse> {

    public final DeparturesPresenter presenter;

    public DepartureTimersCallback(DeparturesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Call<VehicleDepartureTimersResponse> call, Response<VehicleDepartureTimersResponse> response) {
        // Called through the DeparturesView interface before the cast; the fragment's
        // setRefreshing itself returns early when V is null.
        presenter.view.setRefreshing(false);
        if (response.code()==200){
            List<DepartureTimer> timers = response.body().getTimers().getDepartureTimers();
            DeparturesFragment view = (DeparturesFragment) presenter.view;
            if (view.f0()) {
                view.setEmptyStateVisible(false);
                // Sorts in place by DepartureTimer's natural order, so the response's own list is
                // reordered and then handed to the adapter as is.
                Collections.sort(timers);
                DepartureTimerAdapter adapter = view.adapter;
                // The whole list is replaced, so selection positions taken before this point may
                // refer to different timers afterwards.
                adapter.timers = timers;
                adapter.f();
            }
        }
    }

    @Override
    public final void onFailure(Call<VehicleDepartureTimersResponse> call, Throwable t) {
        presenter.view.setRefreshing(false);
        DeparturesFragment view = (DeparturesFragment) presenter.view;
        // An EOFException is read as a reply with no timers rather than as an error, so the user
        // sees the empty state instead of a message.
        if (t instanceof EOFException) {
            if (view.f0()) {
                DepartureTimerAdapter adapter = view.adapter;
                adapter.timers = new ArrayList<>();
                adapter.f();
                view.setEmptyStateVisible(true);
            }
        } else {
            if (view.f0()) {
                String msg = view.a0(R.string.departures_load_error);
                SnackbarHelper.show(view.V, msg);
            }
        }
    }

}
