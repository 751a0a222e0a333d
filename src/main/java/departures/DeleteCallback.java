/*
 * Turns the server's reply to a departure-timer delete request into feedback on the departures
 * screen. A 202 reply whose status is "Started" triggers three things: it re-requests the
 * vehicle's service list through the fragment's VehicleController, shows a started message, and
 * hands the returned service id to startMonitoring with the DEPARTURE_TIMER_DELETE command type.
 * Any other 202 status is shown as raw text, a 403 gets a forbidden message, and other codes or
 * failures show "Error". Every snackbar is shown only when view.f0() returns true.
 */
package departures;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import no.zenroro.wattcat.CommandRequest;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;

import ui.SnackbarHelper;

import app.vehicle.ServicesListCallback;
import app.vehicle.VehicleController;

public final class DeleteCallback
implements Callback<ServiceStatusResponse> {
    /**
     * Every branch casts presenter.view to DeparturesFragment, so this callback needs a presenter
     * built with that fragment as its view.
     */
    public final DeparturesPresenter presenter;

    public DeleteCallback(DeparturesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Call<ServiceStatusResponse> call, Response<ServiceStatusResponse> response) {
        if (response.code() == 202) {
            ServiceStatusResponse serviceStatusResponse = response.body();
            // The match is exact and case-sensitive, so a status such as "started" falls to the
            // else branch and is displayed as text.
            if (serviceStatusResponse.getStatus().equals("Started")) {
                DeparturesFragment view = (DeparturesFragment) presenter.view;
                // Reload the vehicle's services
                VehicleController controller = view.presenter;
                String vin = view.session.getSelectedVin();
                // The service list request is enqueued before the f0() check, so it is sent even
                // when the message and monitoring are skipped.
                controller.jlrService.getServices(vin).enqueue(new ServicesListCallback(controller));
                if (view.f0()) {
                    String msg = view.a0(R.string.departures_delete_started);
                    SnackbarHelper.show(view.V, msg);
                    view.startMonitoring(serviceStatusResponse.getServiceId(), CommandRequest.CommandType.DEPARTURE_TIMER_DELETE);
                }
            } else {
                // A status such as "Failed" reaches the user exactly as the server sent it.
                String status = serviceStatusResponse.getStatus();
                DeparturesFragment view = (DeparturesFragment) presenter.view;
                if (view.f0()) {
                    SnackbarHelper.show(view.V, status);
                }
            }
        } else if(response.code() == 403){
            DeparturesFragment view = (DeparturesFragment) presenter.view;
            if (view.f0()) {
                String msg = view.a0(R.string.departures_delete_forbidden);
                SnackbarHelper.show(view.V, msg);
            }

        } else {
            DeparturesFragment view = (DeparturesFragment) presenter.view;
            if (view.f0()) {
                SnackbarHelper.show(view.V, "Error");
            }
        }
    }

    @Override
    public final void onFailure(Call<ServiceStatusResponse> call, Throwable t) {
        // Retrofit calls onFailure when no HTTP response was obtained, so the user sees the same
        // "Error" text as for an unexpected status code.
        DeparturesFragment view = (DeparturesFragment) presenter.view;
        if (view.f0()) {
            SnackbarHelper.show(view.V, "Error");
        }
    }
}
