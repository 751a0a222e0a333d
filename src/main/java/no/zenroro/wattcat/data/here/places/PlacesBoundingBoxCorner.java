package no.zenroro.wattcat.data.here.places;

import ca.b_2;

/**
 * One box corner; the constructor takes latitude first, like PlacesPosition.
 */
public class PlacesBoundingBoxCorner {
    @b_2("latitude")
    private final double latitude;

    @b_2("longitude")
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
