package app.destination;

import network.ApiCall;
import network.ApiResponse;
import network.ResponseCallback;

import no.zenroro.wattcat.data.here.places.Place;

/**
 * Result of the edit request. A 200 reloads the destination so the saved values show. Any other
 * code, or a failure, goes to showUpdateError, which also reloads once a destination has loaded.
 */
public final class DestinationEditCallback implements ResponseCallback<Place> {
public final DestinationDetailPresenter presenter;

@Override
public final void onResponse(ApiCall<Place> call, ApiResponse<Place> response) {
  int code = response.raw.code;
  if (code == 200) {
    DestinationDetailFragment fragment = (DestinationDetailFragment) presenter.view;
    if (fragment.destination != null) {
      fragment.presenter.loadDestination(fragment.destinationId);
    }
  } else {
    ((DestinationDetailFragment) presenter.view).showUpdateError();
  }
}

@Override
public final void onFailure(ApiCall<Place> call, Throwable e) {
  ((DestinationDetailFragment) presenter.view).showUpdateError();
}

public DestinationEditCallback(DestinationDetailPresenter presenter) {
  this.presenter = presenter;
}
}
