/*
 * Gson model of one bounding-box corner as latitude and longitude doubles. It has the same shape
 * as PlacesPosition but is a separate type, so one cannot be passed for the other.
 */
package no.zenroro.wattcat.data.here.places;

import com.google.gson.annotations.SerializedName;

public class PlacesBoundingBoxCorner {
    @SerializedName("latitude")
    private final double latitude;

    @SerializedName("longitude")
    private final double longitude;

    public PlacesBoundingBoxCorner(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
