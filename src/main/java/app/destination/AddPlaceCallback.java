/*
 * Handles the response to adding a place: on success it animates the destination form, posts a
 * delayed task on the main thread and shows a confirmation snackbar; otherwise it shows an error
 * through the fragment.
 */
package app.destination;

import android.os.Handler;
import android.os.Looper;
import android.view.VelocityTracker;

import app.anim.SpringAnimator;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import app.ui.SnackbarHelper;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.here.places.PlacesResponse;

public final class AddPlaceCallback implements Callback<PlacesResponse> {

    public final SearchPresenter controller;

    public AddPlaceCallback(SearchPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void onResponse(Call<PlacesResponse> call,
                                 Response<PlacesResponse> response) {

        // Only 201 with a body counts as success; any other code, including 200, takes the error
        // path with the default message.
        if (response.code() == 201 && response.body() != null) {
            DestinationSearchFragment fragment = (DestinationSearchFragment) controller.view;
            // Set up like the slide-in in DetailCallback, but built with 1000 instead of 0 and
            // without setting damping or stiffness.
            SpringAnimator animator = new SpringAnimator(fragment.binding.destinationLayout, 1000.0F);
            VelocityTracker tracker = VelocityTracker.obtain();
            tracker.computeCurrentVelocity(0);
            animator.velocity = tracker.getYVelocity();
            animator.start();
            tracker.recycle();
            // Runs 300 ms later on the main looper, whether or not the fragment is still added
            // then.
            new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(8, fragment), 300L);
            if (fragment.isAdded() && fragment.getView() != null) {
                SnackbarHelper.showSnackbar(
                        fragment.getView(), fragment.getString(R.string.destination_search_destination_added));
            }
        } else {
            ((DestinationSearchFragment) controller.view).showDestinationError(null);
        }
    }

    @Override
    public final void onFailure(Call<PlacesResponse> call, Throwable t) {
        DestinationSearchView view = controller.view;
        // A null or empty message makes showDestinationError fall back to its default text.
        String message = t.getMessage();
        ((DestinationSearchFragment) view).showDestinationError(message);
    }
}
