package no.zenroro.wattcat.data.jlr.vehicle.tripwaypoints;

import json.JsonName;

/**
 * heading is a primitive int that defaults to 0 and has no getter. Latitude and longitude may be
 * null.
 */
public class TripWaypointPosition {
    @JsonName("latitude")
    Double latitude;

    @JsonName("longitude")
    Double longitude;

    @JsonName("heading")
    int heading;


    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
