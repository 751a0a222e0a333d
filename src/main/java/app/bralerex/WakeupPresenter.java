package app.bralerex;

import no.zenroro.wattcat.data.jlr.JlrService;

/**
 * Holds the view and service used by the wakeup callbacks, which cast the view to
 * BraleRexFragment.
 */
public final class WakeupPresenter {
    public final WakeupView view;
    public final JlrService jlrService;

    public WakeupPresenter(JlrService jlrService, WakeupView view) {
        this.view = view;
        this.jlrService = jlrService;
    }
}
