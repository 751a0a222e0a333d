/*
 * Retrofit endpoint declarations for place autosuggest queries and for fetching one place's
 * details by its href.
 */
package no.zenroro.wattcat.data.here.search;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HereSearchService {
    @GET("/places/v1/autosuggest/?&X-Political-View=USA")
    Call<SearchResultObject> getSearchResults(@Query("q") String query, @Query("at") String locationPos);

    /**
     * Retrofit percent-encodes the href path value because encoded is not set, so a '/' inside it
     * is sent as %2F.
     */
    @GET("/places/v1/places/{href}?app_id=YOUR_APP_ID&app_code=YOUR_APP_CODE&tf=plain&tf=plain&image_dimensions=w1440-h2392%2Cw2392-h1440&X-Political-View=USA")
    Call<DetailSearchResult> getDestinationDetail(@Path("href") String href);
}
