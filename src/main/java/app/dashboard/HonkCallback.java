/*
 * Reports the outcome of a horn request in a snackbar on the dashboard fragment, which it reaches
 * through the controller's host. Only status 202 counts as success. Any other status, or a
 * transport failure, shows the same error text.
 */
package app.dashboard;

import androidx.fragment.app.Fragment;

import retrofit2.Response;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;

import retrofit2.Call;
import retrofit2.Callback;

import app.ui.SnackbarHelper;

public final class HonkCallback implements Callback<ServiceStatusResponse> {
    public final VehicleLockController controller;

    public HonkCallback(VehicleLockController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Call<ServiceStatusResponse> call, Response<ServiceStatusResponse> response) {
        // Every branch does nothing when f0() on the host returns false, so no snackbar appears
        // then.
        if (response.code() == 202) {
            final Fragment fragment = (DashboardFragment) controller.host;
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
    public void onFailure(Call<ServiceStatusResponse> call, Throwable error) {
        final Fragment fragment = (DashboardFragment) controller.host;
        if (!fragment.f0()) return;
        final String text = fragment.getString(R.string.dashboard_honk_error);
        SnackbarHelper.show(fragment.getView(), text);
    }
}
