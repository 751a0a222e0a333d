/*
 * One recorded point of a trip, holding a timestamp, a position and an odometer reading. Only the
 * position has a getter, and the timestamp stays an unparsed string.
 */
package no.zenroro.wattcat.data.jlr.vehicle.tripwaypoints;

import com.google.gson.annotations.SerializedName;

public class TripWaypoint {

    @SerializedName("timestamp")
    String timestamp;

    @SerializedName("position")
    TripWaypointPosition position;

    public TripWaypointPosition getPosition() {
        return position;
    }

    @SerializedName("odometer")
    long odometer;
}
