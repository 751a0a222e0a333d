package app.destination;

/**
 * The destination detail screen as its presenter sees it; callers cast it to the fragment.
 */
public interface DestinationDetailView {
}
