/*
 * Handles the reply to a preconditioning start request. Status 202 registers the returned service
 * id for tracking, sets the precondition state to true and marks the fragment as starting. Other
 * statuses pass their numeric code to showPreconditionError, and failures pass the exception
 * message.
 */
package app.dashboard;

import retrofit2.Response;

import no.zenroro.wattcat.CommandRequest;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;

import retrofit2.Call;
import retrofit2.Callback;

public final class PreconditioningStartCallback implements Callback<ServiceStatusResponse> {
    public final VehicleLockController controller;

    public PreconditioningStartCallback(VehicleLockController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<ServiceStatusResponse> call, Response<ServiceStatusResponse> response) {
        final int code = response.code();
        if (code == 202) {
            final ServiceStatusResponse body = response.body();
            final DashboardFragment fragment = (DashboardFragment) controller.host;
            if (fragment.f0()) {
                // Tracking is registered before the state changes, and all three updates are
                // skipped when f0() returns false.
                fragment.trackService(body.getServiceId(), CommandRequest.CommandType.PRECONDITIONING_START);
                fragment.setPreconditionState(true);
                fragment.preconditioningStarting = true;
            }
        } else {
            ((DashboardFragment) controller.host).showPreconditionError(String.valueOf(code));
        }
    }

    @Override
    public void onFailure(Call<ServiceStatusResponse> call, Throwable error) {
        ((DashboardFragment) controller.host).showPreconditionError(error.getMessage());
    }
}
