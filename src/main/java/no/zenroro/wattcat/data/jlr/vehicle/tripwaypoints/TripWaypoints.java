/*
 * Wrapper that Gson fills from a JSON body whose waypoints array becomes the list of TripWaypoint
 * entries, returned by getWaypointList.
 */
package no.zenroro.wattcat.data.jlr.vehicle.tripwaypoints;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TripWaypoints {

    @SerializedName("waypoints")
    List<TripWaypoint> waypoints;

    public List<TripWaypoint> getWaypointList() {
        return waypoints;
    }
}
