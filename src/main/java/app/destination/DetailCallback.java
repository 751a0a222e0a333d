/*
 * Handles the details response for a picked result: it turns the body into a Place stored on the
 * fragment, fills the name field, loads the first image item with Glide when there is one, and
 * slides the destination form up from below the screen. Responses other than 200, or ones arriving
 * after the fragment lost its view, go to onFailure, which shows a load-error snackbar only if a
 * view still exists.
 */
package app.destination;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.VelocityTracker;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.anim.SpringAnimator;
import app.glide.bitmap.CenterCrop;
import app.glide.bitmap.DownsampleStrategy;
import app.glide.manager.RequestManagerRetriever;
import app.glide.request.BaseOptions;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import app.ui.SnackbarHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.List;

import no.zenroro.wattcat.R;
import no.zenroro.wattcat.data.here.places.Place;
import no.zenroro.wattcat.data.here.search.DetailSearchImageItem;
import no.zenroro.wattcat.data.here.search.DetailSearchResult;

public final class DetailCallback implements Callback<DetailSearchResult> {

    public DetailCallback(SearchPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void onResponse(Call<DetailSearchResult> call,
                                 Response<DetailSearchResult> response) {
        DestinationSearchFragment fragment = (DestinationSearchFragment) controller.view;
        // As in onFailure, nothing is done once the fragment has no view.
        if (response.code() == 200 && fragment.isAdded() && fragment.getView() != null) {

            // A 200 with no body does nothing: no form and no error.
            if (response.body() != null) {
                DetailSearchResult detailSearchResult = response.body();
                Place place = fragment.selectedPlace = Place.parseFromSearchResultDetail(detailSearchResult);
                fragment.binding.nameInput.setText(place.getName());
                // Hidden first, so it stays hidden when there is no media or no image item.
                fragment.binding.image.setVisibility(View.GONE);

                if (detailSearchResult.getMedia() != null) {
                    List<DetailSearchImageItem> imageItems =
                            detailSearchResult.getMedia().getImages().getImageItems();
                    DetailSearchImageItem imageItem = null;
                    // The first image item is shown; items of other types are skipped.
                    for (DetailSearchImageItem item : imageItems) {
                        if (item.isImage()) {
                            imageItem = item;
                            break;
                        }
                    }
                    if (imageItem != null) {
                        fragment.binding.image.setVisibility(View.VISIBLE);
                        Context context = fragment.getContext();
                        // Both checks throw NullPointerException if the fragment has no context.
                        if (context == null) {
                            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                        }
                        RequestManagerRetriever retriever = Glide.get(context).requestManagerRetriever;
                        if (fragment.getContext() == null) {
                            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                        }
                        RequestManager requestManager;
                        // Off the main thread the request manager is bound to the application
                        // context, so loads ignore the fragment's lifecycle; on the main thread it
                        // is bound to this fragment, so loads follow it.
                        if (Looper.myLooper() != Looper.getMainLooper()) {
                            requestManager = retriever.get(fragment.getContext().getApplicationContext());
                        } else {
                            if (fragment.getActivity() != null) {
                                retriever.frameWaiter.registerSelf();
                            }
                            FragmentManager fragmentManager = fragment.getChildFragmentManager();
                            Context fragmentContext = fragment.getContext();
                            View fragmentView = fragment.getView();
                            // visible requires the fragment to be added and not hidden, with a
                            // view attached to a window and set to VISIBLE; it is passed to
                            // supportFragmentGet.
                            boolean visible = fragment.isAdded() && !fragment.isHidden() && fragmentView != null
                                    && fragmentView.getWindowToken() != null
                                    && fragmentView.getVisibility() == View.VISIBLE;
                            requestManager = retriever.supportFragmentGet(fragmentContext, fragmentManager,
                                    fragment, visible);
                        }
                        String imageSrc = imageItem.getImageSrc();
                        Context requestContext = requestManager.context;
                        Glide glide = requestManager.glide;
                        // The image is downsampled with CENTER_OUTSIDE and center-cropped to fill
                        // binding.image.
                        BaseOptions request = new RequestBuilder<>(glide, requestManager, Drawable.class,
                                requestContext).load(imageSrc);
                        ((RequestBuilder) ((RequestBuilder) request.transform(DownsampleStrategy.CENTER_OUTSIDE,
                                new CenterCrop())).applyDefaults()).into(fragment.binding.image);
                    }
                }

                // Slide the destination form in from the bottom of the screen.
                ConstraintLayout destinationLayout = fragment.binding.destinationLayout;
                // Velocity comes from a freshly obtained tracker that has recorded no movement;
                // damping 0.75 and stiffness 200 tune the spring.
                SpringAnimator animator = new SpringAnimator(destinationLayout, 0.0F);
                VelocityTracker tracker = VelocityTracker.obtain();
                tracker.computeCurrentVelocity(0);
                animator.velocity = tracker.getYVelocity();
                animator.spring.setDampingRatio(0.75F);
                animator.spring.setStiffness(200.0F);
                // Duration 0 moves the form instantly below the visible area, for example to
                // translationY 2000 on a display 2000 pixels tall, before it is made visible and
                // the spring starts.
                fragment.binding.destinationLayout.animate()
                        .translationY(fragment.getResources().getDisplayMetrics().heightPixels)
                        .setDuration(0L).start();
                fragment.binding.destinationLayout.setVisibility(View.VISIBLE);
                // Focus goes to the name field, which now holds the place name.
                fragment.binding.nameInput.requestFocus();
                animator.start();
                // The tracker is recycled after start, since obtained trackers must be returned to
                // the pool.
                tracker.recycle();
            }
        } else {
            // Passes a null throwable; onFailure does not read it.
            onFailure(call, null);
        }
    }

    @Override
    public final void onFailure(Call<DetailSearchResult> call, Throwable t) {
        DestinationSearchFragment fragment = (DestinationSearchFragment) controller.view;
        // Same guard as onResponse: no snackbar once the fragment is detached or its view is gone.
        if (fragment.isAdded() && fragment.getView() != null) {
            String message = fragment.getString(R.string.destination_search_detail_load_error);
            SnackbarHelper.showSnackbar(fragment.getView(), message);
        }
    }


    /**
     * Its view must be a DestinationSearchFragment, because both callbacks cast it.
     */
    public final SearchPresenter controller;
}
