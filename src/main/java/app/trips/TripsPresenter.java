/*
 * Carries the service used for trip deletes and the screen that DeleteTripCallback notifies when a
 * delete fails.
 */
package app.trips;

import no.zenroro.wattcat.data.jlr.JlrService;

/**
 * Holds the vehicle service and the trips screen, both fixed at construction.
 */
public final class TripsPresenter {

    public final JlrService service;
    public final TripsFragment view;

    public TripsPresenter(JlrService service, TripsFragment view) {
        this.service = service;
        this.view = view;
    }
}
