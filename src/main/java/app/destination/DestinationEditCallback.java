/*
 * Both outcomes reach the detail fragment by casting presenter.view to DestinationDetailFragment.
 * The presenter, fixed at construction, is the callback's only state.
 */
package app.destination;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import no.zenroro.wattcat.data.here.places.Place;

/**
 * Result of the edit request. A 200 reloads the destination so the saved values show. Any other
 * code, or a failure, goes to showUpdateError, which also reloads once a destination has loaded.
 */
public final class DestinationEditCallback implements Callback<Place> {
public final DestinationDetailPresenter presenter;

@Override
public final void onResponse(Call<Place> call, Response<Place> response) {
  int code = response.code();
  if (code == 200) {
    DestinationDetailFragment fragment = (DestinationDetailFragment) presenter.view;
    // A 200 that arrives before any destination has loaded does nothing. The reload goes by
    // destinationId through the fragment's own presenter.
    if (fragment.destination != null) {
      fragment.presenter.loadDestination(fragment.destinationId);
    }
  } else {
    ((DestinationDetailFragment) presenter.view).showUpdateError();
  }
}

/**
 * Network failures share the error path with non-200 codes.
 */
@Override
public final void onFailure(Call<Place> call, Throwable e) {
  ((DestinationDetailFragment) presenter.view).showUpdateError();
}

public DestinationEditCallback(DestinationDetailPresenter presenter) {
  this.presenter = presenter;
}
}
