/*
 * Handles the result of the update-list request that the fragment starts. Both outcomes first stop
 * the refresh spinner, then either show an error snackbar or sort the received updates and hand
 * them to the fragment's adapter. It reaches the fragment by casting the presenter's view, so the
 * presenter must have been built with a DalneVoFragment. A snackbar needs the fragment to be
 * attached and to have a view, while the list update needs only attachment.
 */
package dalnevo;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.dalnevo.DalneVo;
import no.zenroro.wattcat.data.dalnevo.DalneVoReponse;

import app.trips.DalneVoAdapter;
import ui.SnackbarHelper;

public final class DalneVoCallback implements retrofit2.Callback<DalneVoReponse> {
    public final DalneVoPresenter presenter;

    public DalneVoCallback(DalneVoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(retrofit2.Call<DalneVoReponse> call, retrofit2.Response<DalneVoReponse> response) {
        ((DalneVoFragment) presenter.view).setListRefreshing(false);

        // Any status other than 200 counts as an error, so 204 and other 2xx codes also show the
        // error, as does a 200 with no body.
        if (response.code() != HttpURLConnection.HTTP_OK || response.body() == null) {
            if (((DalneVoFragment) presenter.view).isAdded() && ((DalneVoFragment) presenter.view).getView() != null) {
                SnackbarHelper.showSnackbar(((DalneVoFragment) presenter.view).getView(),
                        ((DalneVoFragment) presenter.view).getString(R.string.dalnevo_retrieve_error));
            }
        } else {
            DalneVoReponse dalneVoReponse = response.body();
            final List<DalneVo> updates = dalneVoReponse.getUpdates();

            if (((DalneVoFragment) presenter.view).isAdded()) {
                // The list is sorted in place, largest first by DalneVo's natural order. The
                // adapter keeps this same list in items as the unfiltered source for search.
                updates.sort(Collections.reverseOrder());
                final DalneVoAdapter adapter = ((DalneVoFragment) presenter.view).adapter;
                adapter.items = updates;
                adapter.submitList(updates);
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<DalneVoReponse> call, Throwable throwable) {
        ((DalneVoFragment) presenter.view).setListRefreshing(false);
        String message = throwable.getMessage();
        if (((DalneVoFragment) presenter.view).isAdded() && ((DalneVoFragment) presenter.view).getView() != null) {
            // A throwable without a message falls back to the generic retrieve-error text, so the
            // snackbar is never given a null message.
            if (message == null) {
                message = ((DalneVoFragment) presenter.view).getString(R.string.dalnevo_retrieve_error);
            }
            SnackbarHelper.showSnackbar(((DalneVoFragment) presenter.view).getView(),
                    message);
        }
    }
}
