/*
 * Holds the search and places services together with the screen that callbacks report to; it has
 * no logic of its own.
 */
package app.destination;

import no.zenroro.wattcat.data.here.places.HerePlacesService;
import no.zenroro.wattcat.data.here.search.HereSearchService;

public final class SearchPresenter {
    public final HereSearchService searchService;

    /**
     * Callbacks cast this to DestinationSearchFragment, so it must be one.
     */
    public final DestinationSearchView view;

    public final HerePlacesService placesService;

    public SearchPresenter(HereSearchService searchService,
                           HerePlacesService placesService,
                           DestinationSearchView view) {
        this.searchService = searchService;
        this.view = view;
        this.placesService = placesService;
    }
}
