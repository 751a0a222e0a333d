/*
 * A position with coordinates and address parts, filled by Gson from the matching JSON keys. Only
 * address, city and region have getters. Coordinates, postal code and country are read but not
 * exposed, and a missing key leaves its field null.
 */
package no.zenroro.wattcat.data.jlr.vehicle.trips;

import com.google.gson.annotations.SerializedName;

public class TripPosition {

    @SerializedName("latitude")
    Double latitude;

    @SerializedName("longitude")
    Double longitude;

    @SerializedName("address")
    String address;

    @SerializedName("postalCode")
    String postalCode;

    @SerializedName("city")
    String city;

    @SerializedName("region")
    String region;

    @SerializedName("country")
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
