package no.zenroro.wattcat.data.jlr.vehicle.tripwaypoints;

import json.JsonName;

/**
 * Only position is exposed. timestamp stays a raw string, and odometer defaults to 0.
 */
public class TripWaypoint {

    @JsonName("timestamp")
    String timestamp;

    @JsonName("position")
    TripWaypointPosition position;

    public TripWaypointPosition getPosition() {
        return position;
    }

    @JsonName("odometer")
    long odometer;
}
