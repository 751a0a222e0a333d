package no.zenroro.wattcat.data.jlr.vehicle.trips;

import json.JsonName;

/**
 * id is a primitive, so a missing "id" reads as 0. routeDetails and tripDetails can be null.
 */
public class TripSummary {

    @JsonName("id")
    long id;

    public long getId() {
        return id;
    }

    @JsonName("category")
    String category;

    @JsonName("name")
    String name;

    @JsonName("routeDetails")
    RouteDetails routeDetails;

    public RouteDetails getRouteDetails() {
        return routeDetails;
    }

    public TripDetails getTripDetails() {
        return tripDetails;
    }

    @JsonName("tripDetails")
    TripDetails tripDetails;
}
