/*
 * Wrapper that Gson fills from a JSON body whose trips array becomes the list of TripSummary
 * entries. getTrips returns that same list reference.
 */
package no.zenroro.wattcat.data.jlr.vehicle.trips;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripsResponse {
    @SerializedName("trips")
    private final List<TripSummary> trips;

    public TripsResponse(List<TripSummary> trips) {
        this.trips = trips;
    }

    public List<TripSummary> getTrips() {
        return trips;
    }
}
