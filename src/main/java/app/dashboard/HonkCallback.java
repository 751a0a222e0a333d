package app.dashboard;

import androidx.fragment.app.Fragment;

import app.network.ApiResponse;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;

import app.network.ApiCall;
import app.network.ResponseCallback;

import app.ui.SnackbarHelper;

/**
 * Reports the honk result as a snackbar and changes no dashboard state.
 */
public final class HonkCallback implements ResponseCallback<ServiceStatusResponse> {
    public final VehicleLockController controller;

    public HonkCallback(VehicleLockController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(ApiCall<ServiceStatusResponse> call, ApiResponse<ServiceStatusResponse> response) {
        // Only 202 is success. Every other code, including 200, and any transport failure show the
        // honk error text.
        if (response.raw.code == 202) {
            final Fragment fragment = (DashboardFragment) controller.host;
            // No snackbar is shown when f0() is false, in every branch.
            if (!fragment.f0()) return;
            final String text = fragment.getString(R.string.dashboard_honk_success);
            SnackbarHelper.show(fragment.getView(), text);
        } else {
            final Fragment fragment = (DashboardFragment) controller.host;
            if (!fragment.f0()) return;
            final String text = fragment.getString(R.string.dashboard_honk_error);
            SnackbarHelper.show(fragment.getView(), text);
        }
    }

    @Override
    public void onFailure(ApiCall<ServiceStatusResponse> call, Throwable error) {
        final Fragment fragment = (DashboardFragment) controller.host;
        if (!fragment.f0()) return;
        final String text = fragment.getString(R.string.dashboard_honk_error);
        SnackbarHelper.show(fragment.getView(), text);
    }
}
