/*
 * Handles the reply to a wakeup timer deletion request, hiding progress first on every path. A 202
 * whose status is Started shows a being-deleted message and passes the service id to
 * monitorServiceStatus as WAKEUP_TIMER_DELETION. Any other code, or a failure, shows the deletion
 * error.
 */
package app.bralerex;

import androidx.fragment.app.Fragment;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import no.zenroro.wattcat.CommandRequest;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;

import ui.SnackbarHelper;

public final class ServiceDeleteCallback implements Callback<ServiceStatusResponse> {
    public final WakeupPresenter presenter;

    public ServiceDeleteCallback(WakeupPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Call<ServiceStatusResponse> call, Response<ServiceStatusResponse> response) {
        ((BraleRexFragment) presenter.view).showProgress(false);
        int code = response.code();
        WakeupView view = presenter.view;
        // Only 202 counts as accepted; a 200 goes to the error branch.
        if (code == 202) {
            ServiceStatusResponse body = response.body();
            // A 202 whose status is not Started gets neither a message nor monitoring.
            if (body.getStatus().equals("Started")) {
                String serviceId = body.getServiceId();
                BraleRexFragment fragment = (BraleRexFragment) view;
                // The message and monitoring happen only when f0() holds; otherwise the accepted
                // response is dropped.
                if (fragment.f0()) {
                    String message = fragment.getString(R.string.wakeup_timer_being_deleted);
                    SnackbarHelper.show(fragment.V, message);
                    fragment.monitorServiceStatus(serviceId, CommandRequest.CommandType.WAKEUP_TIMER_DELETION);
                }
            }
        } else {
            Fragment fragment = (BraleRexFragment) view;
            if (fragment.f0()) {
                String message = fragment.getString(R.string.wakeup_timer_delete_error);
                SnackbarHelper.show(fragment.V, message);
            }
        }
    }

    @Override
    public final void onFailure(Call<ServiceStatusResponse> call, Throwable t) {
        ((BraleRexFragment) presenter.view).showProgress(false);
        Fragment fragment = (BraleRexFragment) presenter.view;
        if (fragment.f0()) {
            String message = fragment.getString(R.string.wakeup_timer_delete_error);
            SnackbarHelper.show(fragment.V, message);
        }
    }
}
