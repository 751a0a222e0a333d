/*
 * One entry in a list of trips. Gson fills the id, category, name, route details and trip details
 * from their JSON keys. Getters expose the id, the route details and the trip details; category
 * and name are read but not exposed.
 */
package no.zenroro.wattcat.data.jlr.vehicle.trips;

import com.google.gson.annotations.SerializedName;

public class TripSummary {

    @SerializedName("id")
    long id;

    public long getId() {
        return id;
    }

    @SerializedName("category")
    String category;

    @SerializedName("name")
    String name;

    @SerializedName("routeDetails")
    RouteDetails routeDetails;

    public RouteDetails getRouteDetails() {
        return routeDetails;
    }

    public TripDetails getTripDetails() {
        return tripDetails;
    }

    @SerializedName("tripDetails")
    TripDetails tripDetails;
}
