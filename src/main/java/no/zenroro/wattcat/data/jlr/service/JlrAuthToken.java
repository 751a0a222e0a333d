package no.zenroro.wattcat.data.jlr.service;

import ca.b_2;

/**
 * A service token returned by the authenticate call; commands carry it in their body.
 */
public class JlrAuthToken {

    @b_2("token")
    private final String token;

    public JlrAuthToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
