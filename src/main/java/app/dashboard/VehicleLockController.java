/*
 * Sends lock and unlock commands for a vehicle and turns each reply into tracking and user
 * feedback on the dashboard. The host must be a DashboardFragment, because this class and every
 * callback class that holds it cast the host to one. A 202 reply registers the returned service id
 * with trackService under the matching command type and shows a progress snackbar. Any other
 * status, or a failure, shows the lock toggle error.
 */
package app.dashboard;

import app.async.AppUtils;

import retrofit2.Response;

import no.zenroro.wattcat.CommandRequest;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.JlrService;
import no.zenroro.wattcat.data.jlr.service.JlrAuthToken;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;

import androidx.fragment.app.Fragment;

import retrofit2.Call;
import retrofit2.Callback;

import app.ui.SnackbarHelper;

public final class VehicleLockController {
    /**
     * The callback classes in this package read this field to reach the fragment.
     */
    public final DashboardHost host;
    /**
     * service and jlrService hold the same instance, the one passed to the constructor.
     */
    public final JlrService service;
    /** The service under the name the dashboard uses. */
    public final JlrService jlrService;

    public VehicleLockController(JlrService service, DashboardHost host) {
        this.host = host;
        this.service = service;
        this.jlrService = service;
    }

    /**
     * Only the call chosen by lock is built, and the token is turned into request parameters with
     * AppUtils.tokenParams.
     */
    public void lockOrUnlock(String vehicleId, JlrAuthToken token, boolean lock) {
        final Call<ServiceStatusResponse> call = lock ? service.lockVehicle(vehicleId, AppUtils.tokenParams(token))
                                                         : service.unlockVehicle(vehicleId, AppUtils.tokenParams(token));
        call.enqueue(new Callback<ServiceStatusResponse>() {
            @Override
            public void onResponse(Call<ServiceStatusResponse> call, Response<ServiceStatusResponse> response) {
                // Only 202 counts as accepted, so a 200, for example, takes the error branch.
                if (response.code() == 202) {
                    if (lock) {
                        final DashboardFragment fragment = (DashboardFragment) VehicleLockController.this.host;
                        // trackService runs before the f0() check, so tracking is registered even
                        // when no snackbar is shown.
                        fragment.trackService(response.body().getServiceId(), CommandRequest.CommandType.VEHICLE_LOCK);
                        if (fragment.f0()) {
                            final String text = fragment.getString(R.string.dashboard_locking_vehicle);
                            SnackbarHelper.show(fragment.getView(), text);
                        }
                    } else {
                        final DashboardFragment fragment = (DashboardFragment) VehicleLockController.this.host;
                        fragment.trackService(response.body().getServiceId(), CommandRequest.CommandType.VEHICLE_UNLOCK);
                        if (fragment.f0()) {
                            final String text = fragment.getString(R.string.dashboard_unlocking_vehicle);
                            SnackbarHelper.show(fragment.getView(), text);
                        }
                    }
                } else {
                    // Lock and unlock failures show the same error text, so the message does not
                    // say which one was attempted.
                    final Fragment fragment = (DashboardFragment) VehicleLockController.this.host;
                    if (!fragment.f0()) return;
                    final String text = fragment.getString(R.string.dashboard_lock_toggle_failed);
                    SnackbarHelper.show(fragment.getView(), text);
                }
            }

            @Override
            public void onFailure(Call<ServiceStatusResponse> call, Throwable error) {
                final Fragment fragment = (DashboardFragment) VehicleLockController.this.host;
                if (!fragment.f0()) return;
                final String text = fragment.getString(R.string.dashboard_lock_toggle_failed);
                SnackbarHelper.show(fragment.getView(), text);
            }
        });
    }
}
