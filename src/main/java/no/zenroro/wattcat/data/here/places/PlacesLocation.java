package no.zenroro.wattcat.data.here.places;

import ca.b_2;

/**
 * boundingBox may be null, since parseFromSearchResultDetail builds locations without one.
 */
public class PlacesLocation {
    @b_2("address")
    private final PlacesAddress address;

    @b_2("position")
    private final PlacesPosition position;

    @b_2("boundingBox")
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
