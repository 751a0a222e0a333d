package no.zenroro.wattcat.data.jlr.vehicle.trips;

import json.JsonName;

/**
 * Coordinates, postal code and country are read from JSON but not exposed. Getters return null for
 * absent keys.
 */
public class TripPosition {

    @JsonName("latitude")
    Double latitude;

    @JsonName("longitude")
    Double longitude;

    @JsonName("address")
    String address;

    @JsonName("postalCode")
    String postalCode;

    @JsonName("city")
    String city;

    @JsonName("region")
    String region;

    @JsonName("country")
    String country;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }
}
