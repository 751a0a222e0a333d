package app.tripdetail;

/**
 * The trip detail screen as its presenter sees it; callers cast it to TripDetailFragment.
 */
public interface TripDetailView {
}
