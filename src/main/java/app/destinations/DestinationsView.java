package app.destinations;

/**
 * The saved destinations screen as its presenter sees it; callers cast it to the fragment.
 */
public interface DestinationsView {
}
