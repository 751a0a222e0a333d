package app.common;

/**
 * The charging log session list's link back to its screen; the adapter casts it to
 * ChargingLogSessionFragment.Host.
 */
public interface AdapterListener {
}
