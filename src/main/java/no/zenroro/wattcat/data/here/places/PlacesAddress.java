/*
 * Gson model of a place's postal address, carried inside PlacesLocation. All fields are final and
 * are filled either by Gson from the address JSON or by the constructor. house and street are held
 * and serialized but have no getter here, and text is a single string kept alongside the separate
 * parts.
 */
package no.zenroro.wattcat.data.here.places;

import com.google.gson.annotations.SerializedName;

public class PlacesAddress {
    @SerializedName("city")
    private final String city;

    @SerializedName("country")
    private final String country;

    @SerializedName("countryCode")
    private final String countryCode;

    @SerializedName("postalCode")
    private final String postalCode;

    @SerializedName("state")
    private final String state;

    @SerializedName("house")
    private final String house;

    @SerializedName("street")
    private final String street;

    @SerializedName("text")
    private final String text;

    /**
     * Arguments are positional in the order city, country, countryCode, postalCode, state, house,
     * street, text. Because all are String, swapping two is not caught by the compiler.
     */
    public PlacesAddress(String city, String country, String countryCode, String postalCode, String state, String house, String street, String text) {
        this.city = city;
        this.country = country;
        this.countryCode = countryCode;
        this.postalCode = postalCode;
        this.state = state;
        this.house = house;
        this.street = street;
        this.text = text;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getState() {
        return state;
    }

    public String getText() {
        return text;
    }
}
