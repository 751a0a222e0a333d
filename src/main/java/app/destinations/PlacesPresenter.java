/*
 * Holds the places service, view, scheduler and executor for the destinations screen.
 * DestinationsFragment builds it in m0 with itself as the view, and x0 later reads the view and
 * executor back.
 */
package app.destinations;

import executors.TaskExecutor;

import no.zenroro.wattcat.data.here.places.HerePlacesService;

import scheduling.Scheduler;

public final class PlacesPresenter {
    public final DestinationsView view;
    public final HerePlacesService placesService;
    public final Scheduler scheduler;
    public final TaskExecutor executor;

    public PlacesPresenter(HerePlacesService placesService, DestinationsView view,
                           Scheduler scheduler, TaskExecutor executor) {
        this.view = view;
        this.placesService = placesService;
        this.scheduler = scheduler;
        this.executor = executor;
    }
}
