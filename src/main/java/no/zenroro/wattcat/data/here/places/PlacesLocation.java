/*
 * Gson model grouping a place's address, point position and bounding box, nested under Place.
 * Getters return the held objects as stored. boundingBox is null for places built from a search
 * detail, and Gson leaves any part missing from the JSON as null.
 */
package no.zenroro.wattcat.data.here.places;

import com.google.gson.annotations.SerializedName;

public class PlacesLocation {
    @SerializedName("address")
    private final PlacesAddress address;

    @SerializedName("position")
    private final PlacesPosition position;

    @SerializedName("boundingBox")
    private final PlacesBoundingBox boundingBox;

    public PlacesLocation(PlacesAddress address, PlacesPosition position, PlacesBoundingBox boundingBox) {
        this.address = address;
        this.position = position;
        this.boundingBox = boundingBox;
    }

    public PlacesAddress getAddress() {
        return address;
    }

    public PlacesBoundingBox getBoundingBox() {
        return boundingBox;
    }

    public PlacesPosition getPosition() {
        return position;
    }
}
