/*
 * Gson model of one page of places: the count, the total and the list read from the data field.
 */
package no.zenroro.wattcat.data.here.places;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlacesResponse {
    @SerializedName("count")
    final int count;

    @SerializedName("total")
    final int totalCount;

    @SerializedName("data")
    final List<Place> places;

    public PlacesResponse(int count, int totalCount, List<Place> places) {
        this.count = count;
        this.totalCount = totalCount;
        this.places = places;
    }

    /**
     * Adds to the held list in place so pages can be joined. count and totalCount keep the values
     * received, and the list must accept addAll.
     */
    public void appendPlaces(List<Place> places) {
        this.places.addAll(places);
    }

    public int getCount() {
        return count;
    }

    public List<Place> getPlaces() {
        return places;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
