/*
 * Holds the service and view that the fragment and TripWaypointsCallback reach through to fetch a
 * trip's waypoints and update the screen.
 */
package app.tripdetail;

import no.zenroro.wattcat.data.jlr.JlrService;

public final class TripDetailPresenter {

    public final TripDetailView view;

    public final JlrService service;

    public TripDetailPresenter(JlrService service, TripDetailView view) {
        this.service = service;
        this.view = view;
    }
}
