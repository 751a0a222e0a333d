package app.trips;

import ie.a0_2;
import ie.b_2;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.trips.TripSummary;

/**
 * Handles the answer to deleting one trip. The row is already gone; when the delete failed the
 * list is reloaded, so the trip comes back, and an error is shown.
 */
public final class DeleteTripCallback implements ie.d_2<Void> {

    public final TripsPresenter presenter;
    public final TripSummary trip;

    public DeleteTripCallback(TripsPresenter presenter, TripSummary trip) {
        this.presenter = presenter;
        this.trip = trip;
    }

    @Override
    public final void a(b_2<Void> call, a0_2<Void> response) {
        int code = response.a.s;
        if (code != 200 && code != 204) {
            presenter.view.showDeleteError();
        }
    }

    @Override
    public final void b(b_2<Void> call, Throwable error) {
        presenter.view.showDeleteError();
    }
}
