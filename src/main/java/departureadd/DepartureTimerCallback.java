package departureadd;

import ie.a0_2;
import ie.b_2;

import app.departureadd.DepartureAddFragment;

import no.zenroro.wattcat.CommandRequest;
import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.services.ServiceStatusResponse;

/**
 * Handles the answer to adding a departure timer. An accepted command (202) is monitored and the
 * screen stays open until its outcome arrives. Anything else shows the add error.
 */
public final class DepartureTimerCallback implements ie.d_2<ServiceStatusResponse> {

    public final DepartureAddPresenter presenter;

    public DepartureTimerCallback(DepartureAddPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(b_2<ServiceStatusResponse> call, a0_2<ServiceStatusResponse> response) {
        DepartureAddFragment fragment = presenter.view;
        fragment.hideProgress();
        if (response.a.s == 202 && response.b != null) {
            if (fragment.f0()) {
                fragment.startMonitoring(response.b.getServiceId(), CommandRequest.CommandType.DEPARTURE_TIMER_CREATE);
            }
        } else if (fragment.f0()) {
            fragment.showMessage(fragment.getString(R.string.departures_add_error));
        }
    }

    @Override
    public final void b(b_2<ServiceStatusResponse> call, Throwable error) {
        DepartureAddFragment fragment = presenter.view;
        fragment.hideProgress();
        if (fragment.f0()) {
            String message = error.getLocalizedMessage();
            fragment.showMessage(message != null ? message : fragment.getString(R.string.departures_add_error));
        }
    }
}
