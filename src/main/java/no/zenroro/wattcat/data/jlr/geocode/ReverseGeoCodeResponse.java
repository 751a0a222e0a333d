package no.zenroro.wattcat.data.jlr.geocode;

import ca.b_2;

/**
 * The address found for a position. Only the one-line form is used.
 */
public class ReverseGeoCodeResponse {

    @b_2("formattedAddress")
    private final String formattedAddress;

    public ReverseGeoCodeResponse(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }
}
