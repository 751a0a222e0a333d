/*
 * Has no behaviour of its own; DepartureTimerCallback reaches the screen through view to report
 * the outcome of adding a timer.
 */
package departureadd;

import app.departureadd.DepartureAddFragment;

import no.zenroro.wattcat.data.jlr.JlrService;

/**
 * Holds the vehicle service and the add-timer screen, both fixed at construction.
 */
public final class DepartureAddPresenter {

    public final JlrService service;
    public final DepartureAddFragment view;

    public DepartureAddPresenter(JlrService service, DepartureAddFragment view) {
        this.service = service;
        this.view = view;
    }
}
