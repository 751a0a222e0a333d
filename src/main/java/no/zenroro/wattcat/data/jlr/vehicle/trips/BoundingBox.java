package no.zenroro.wattcat.data.jlr.vehicle.trips;

import json.JsonName;

/**
 * Boxed Doubles, so a missing JSON key leaves the field null and each getter can return null.
 */
public class BoundingBox {

    @JsonName("maxLatitude")
    Double maxLat;

    @JsonName("maxLongitude")
    Double maxLong;

    @JsonName("minLatitude")
    Double minLat;

    @JsonName("minLongitude")
    Double minLong;

    public Double getMaxLat() {
        return maxLat;
    }

    public Double getMaxLong() {
        return maxLong;
    }

    public Double getMinLat() {
        return minLat;
    }

    public Double getMinLong() {
        return minLong;
    }

}
