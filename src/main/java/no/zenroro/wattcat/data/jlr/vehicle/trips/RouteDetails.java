package no.zenroro.wattcat.data.jlr.vehicle.trips;

import json.JsonName;

/**
 * totalWaypoints defaults to 0 when absent and has no getter. boundingBox may be null.
 */
public class RouteDetails {

    @JsonName("boundingBox")
    BoundingBox boundingBox;

    @JsonName("totalWaypoints")
    int totalWaypoints;


    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

}
