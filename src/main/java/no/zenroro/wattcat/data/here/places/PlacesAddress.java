package no.zenroro.wattcat.data.here.places;

import ca.b_2;

/**
 * Address of a place; each field binds to the JSON key in its annotation. house and street are
 * kept and serialized but have no getters.
 */
public class PlacesAddress {
    @b_2("city")
    private final String city;

    @b_2("country")
    private final String country;

    @b_2("countryCode")
    private final String countryCode;

    @b_2("postalCode")
    private final String postalCode;

    @b_2("state")
    private final String state;

    @b_2("house")
    private final String house;

    @b_2("street")
    private final String street;

    @b_2("text")
    private final String text;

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
