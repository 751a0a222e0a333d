package app.destination;

/**
 * The destination search screen as its presenter sees it; callers cast it to the fragment.
 */
public interface DestinationSearchView {
}
