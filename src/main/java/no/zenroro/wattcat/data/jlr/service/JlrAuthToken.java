/*
 * Holds the token text parsed from the authenticate answer; it is set once and read through
 * getToken.
 */
package no.zenroro.wattcat.data.jlr.service;

import com.google.gson.annotations.SerializedName;

/**
 * A service token returned by the authenticate call; commands carry it in their body.
 */
public class JlrAuthToken {

    @SerializedName("token")
    private final String token;

    public JlrAuthToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
