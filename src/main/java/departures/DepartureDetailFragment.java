package departures;

/**
 * Extras of the departure timer editor.
 */
public final class DepartureDetailFragment {

    /** Boolean extra: open the editor for a new timer. */
    public static final String ARG_EDIT_MODE = "edit_mode";

    private DepartureDetailFragment() {
    }
}
