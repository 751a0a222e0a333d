package app.dashboard;

/**
 * The screen the lock controller reports to; callers cast it to DashboardFragment.
 */
public interface DashboardHost {
}
