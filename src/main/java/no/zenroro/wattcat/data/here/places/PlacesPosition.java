package no.zenroro.wattcat.data.here.places;

import ca.b_2;

/**
 * A single point; the constructor takes latitude before longitude.
 */
public class PlacesPosition {
    @b_2("latitude")
    private final double latitude;

    @b_2("longitude")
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
