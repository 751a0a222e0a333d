/*
 * Handles the server's reply to a destination delete request. A 204 status calls finish() on the
 * fragment's U(); any other status, or a failed call, shows the delete error snackbar instead.
 */
package app.destination;

import androidx.fragment.app.n;

import helpers.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import no.zenroro.wattcat.R;

public final class DestinationDeleteCallback implements Callback<Void> {
public final DestinationDetailPresenter presenter;

@Override
public final void onResponse(Call<Void> call, Response<Void> response) {
  int code = response.code();
  // Only 204 counts as success; for example a 200 or 404 reply takes the else branch and shows the
  // error.
  if (code == 204) {
    ((DestinationDetailFragment) presenter.view).U().finish();
  } else {
    n fragment = (DestinationDetailFragment) presenter.view;
    if (fragment.f0() && fragment.V != null) {
      SnackbarHelper.showSnackbar(fragment.V, fragment.a0(R.string.destination_delete_error));
    }
  }
}

@Override
public final void onFailure(Call<Void> call, Throwable e) {
  n fragment = (DestinationDetailFragment) presenter.view;
  if (fragment.f0() && fragment.V != null) {
    SnackbarHelper.showSnackbar(fragment.V, fragment.a0(R.string.destination_delete_error));
  }
}

public DestinationDeleteCallback(DestinationDetailPresenter presenter) {
  this.presenter = presenter;
}
}
