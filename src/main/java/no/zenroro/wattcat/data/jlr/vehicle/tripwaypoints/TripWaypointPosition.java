/*
 * Coordinates and heading of a waypoint. Latitude and longitude are boxed and stay null if their
 * keys are absent. heading is a primitive int that defaults to 0 and has no getter.
 */
package no.zenroro.wattcat.data.jlr.vehicle.tripwaypoints;

import com.google.gson.annotations.SerializedName;

public class TripWaypointPosition {
    @SerializedName("latitude")
    Double latitude;

    @SerializedName("longitude")
    Double longitude;

    @SerializedName("heading")
    int heading;


    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
