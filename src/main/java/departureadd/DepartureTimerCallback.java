/*
 * Retrofit calls onResponse or onFailure once for each request; both hide the progress first and
 * then report to the presenter's fragment, but only while f0() is true.
 */
package departureadd;

import app.departureadd.DepartureAddFragment;

import no.zenroro.wattcat.CommandRequest;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the answer to adding a departure timer. An accepted command (202) is monitored and the
 * screen stays open until its outcome arrives. Anything else shows the add error.
 */
public final class DepartureTimerCallback implements Callback<ServiceStatusResponse> {

    public final DepartureAddPresenter presenter;

    public DepartureTimerCallback(DepartureAddPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Call<ServiceStatusResponse> call, Response<ServiceStatusResponse> response) {
        DepartureAddFragment fragment = presenter.view;
        // Progress is hidden before any check, so it goes away even when f0() is false and nothing
        // else is shown.
        fragment.hideProgress();
        if (response.code() == 202 && response.body() != null) {
            if (fragment.f0()) {
                fragment.startMonitoring(response.body().getServiceId(), CommandRequest.CommandType.DEPARTURE_TIMER_CREATE);
            }
        } else if (fragment.f0()) {
            fragment.showMessage(fragment.getString(R.string.departures_add_error));
        }
    }

    @Override
    public final void onFailure(Call<ServiceStatusResponse> call, Throwable error) {
        DepartureAddFragment fragment = presenter.view;
        fragment.hideProgress();
        if (fragment.f0()) {
            String message = error.getLocalizedMessage();
            // A null localized message falls back to the add error string, so a message is always
            // shown.
            fragment.showMessage(message != null ? message : fragment.getString(R.string.departures_add_error));
        }
    }
}
