/*
 * Retrofit declarations for stored car places: fetch one by id, page through a search, add,
 * replace and delete. JSON replies map onto Place and PlacesResponse.
 */
package no.zenroro.wattcat.data.here.places;

import com.google.gson.JsonObject;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.DELETE;
import retrofit2.http.PUT;

public interface HerePlacesService {
    @GET("scbe/v20/myCarPlace/{id}")
    Call<Place> getDestination(
            @Path("id") final String id
    );

    /**
     * Paging is driven by the caller: startIndex and count are sent as given, and PlacesResponse
     * carries the count and total that come back.
     */
    @GET("/scbe/v20/myCarPlace")
    Call<PlacesResponse> getDestinations(@Query("q") String search,
                                        @Query("startIndex") int startIndex,
                                        @Query("count") int count
    );

    @POST("/scbe/v20/myCarPlace")
    Call<PlacesResponse> addDestinations(
            @Body JsonObject jsonBody
    );

    /**
     * Gson serializes the whole Place as the body, not only the changed fields.
     */
    @PUT("/scbe/v20/myCarPlace/{id}")
    Call<Place> editDestination(@Path("id") String id, @Body Place place);

    /**
     * Void means the reply body is not parsed.
     */
    @DELETE("/scbe/v20/myCarPlace/{id}")
    Call<Void> deleteDestination(@Path("id") String id);
}
