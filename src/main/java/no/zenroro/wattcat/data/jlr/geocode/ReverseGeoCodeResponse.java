/*
 * Gson fills formattedAddress from the reverse-geocode answer. The field is final and the getter
 * is the only way to read it.
 */
package no.zenroro.wattcat.data.jlr.geocode;

import com.google.gson.annotations.SerializedName;

/**
 * The address found for a position. Only the one-line form is used.
 */
public class ReverseGeoCodeResponse {

    @SerializedName("formattedAddress")
    private final String formattedAddress;

    public ReverseGeoCodeResponse(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }
}
