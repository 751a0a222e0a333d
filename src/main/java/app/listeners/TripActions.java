package app.listeners;

/**
 * The trip list's link back to its screen; rows cast it to TripsFragment.TripActionsImpl.
 */
public interface TripActions {
}
