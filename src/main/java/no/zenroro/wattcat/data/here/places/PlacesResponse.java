package no.zenroro.wattcat.data.here.places;

import ca.b_2;

import java.util.List;

public class PlacesResponse {
    @b_2("count")
    final int count;

    @b_2("total")
    final int totalCount;

    @b_2("data")
    final List<Place> places;

    public PlacesResponse(int count, int totalCount, List<Place> places) {
        this.count = count;
        this.totalCount = totalCount;
        this.places = places;
    }

    /**
     * Adds to the held list in place, so that list must be mutable. count and totalCount are left
     * unchanged.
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
