package app.dashboard;

/**
 * The dashboard screen as its controllers see it.
 */
public interface DashboardView extends DashboardHost {
}
