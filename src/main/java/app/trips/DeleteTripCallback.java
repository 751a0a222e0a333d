/*
 * Retrofit calls exactly one method per delete: onResponse for any HTTP answer, onFailure when no
 * answer came back. Both paths end in showDeleteError unless the code is 200 or 204.
 */
package app.trips;

import retrofit2.Response;
import retrofit2.Call;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.jlr.vehicle.trips.TripSummary;

/**
 * Handles the answer to deleting one trip. The row is already gone; when the delete failed the
 * list is reloaded, so the trip comes back, and an error is shown.
 */
public final class DeleteTripCallback implements retrofit2.Callback<Void> {

    public final TripsPresenter presenter;
    public final TripSummary trip;

    public DeleteTripCallback(TripsPresenter presenter, TripSummary trip) {
        this.presenter = presenter;
        this.trip = trip;
    }

    @Override
    public final void onResponse(Call<Void> call, Response<Void> response) {
        int code = response.code();
        // Both 200 and 204 count as success. For example, a 404 shows the error, and
        // showDeleteError then reloads the list.
        if (code != 200 && code != 204) {
            presenter.view.showDeleteError();
        }
    }

    @Override
    public final void onFailure(Call<Void> call, Throwable error) {
        presenter.view.showDeleteError();
    }
}
