package no.zenroro.wattcat.data.here.search;

import rest.ApiCall;

import rest.annotation.HttpGet;
import rest.annotation.PathParam;
import rest.annotation.QueryParam;

public interface HereSearchService {
    /**
     * "q" carries the typed text; "at" carries the caller's position string.
     */
    @HttpGet(("/places/v1/autosuggest/?&X-Political-View=USA"))
    ApiCall<SearchResultObject> getSearchResults(@QueryParam("q") String query, @QueryParam("at") String locationPos);

    /**
     * href is placed in the path. The image_dimensions value asks for two sizes, portrait and
     * landscape, separated by an encoded comma.
     */
    @HttpGet("/places/v1/places/{href}?app_id=YOUR_APP_ID&app_code=YOUR_APP_CODE&tf=plain&tf=plain&image_dimensions=w1440-h2392%2Cw2392-h1440&X-Political-View=USA")
    ApiCall<DetailSearchResult> getDestinationDetail(@PathParam("href") String href);
}
