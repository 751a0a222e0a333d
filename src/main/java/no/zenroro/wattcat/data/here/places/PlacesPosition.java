/*
 * Gson model of a place's point as latitude and longitude; parseFromSearchResultDetail fills it
 * from the first and second entries of a search result's position list.
 */
package no.zenroro.wattcat.data.here.places;

import com.google.gson.annotations.SerializedName;

public class PlacesPosition {
    @SerializedName("latitude")
    private final double latitude;

    @SerializedName("longitude")
    private final double longitude;

    public PlacesPosition(double latitude, double longitude) {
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
