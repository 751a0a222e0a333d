package no.zenroro.wattcat.data.jlr.vehicle.tripwaypoints;

import json.JsonName;

import java.util.List;

/**
 * Returns the list as-is, null if "waypoints" is absent.
 */
public class TripWaypoints {

    @JsonName("waypoints")
    List<TripWaypoint> waypoints;

    public List<TripWaypoint> getWaypointList() {
        return waypoints;
    }
}
