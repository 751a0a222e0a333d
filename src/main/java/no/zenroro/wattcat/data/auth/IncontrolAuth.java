/*
 * Holds a token reply deserialized by Gson, with each field bound to its snake_case JSON key. It
 * can also turn itself back into a JSON request body that carries a device id.
 */
package no.zenroro.wattcat.data.auth;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

public class IncontrolAuth {
    @SerializedName("access_token")
    private final String accessToken;

    @SerializedName("refresh_token")
    private final String refreshToken;

    @SerializedName("authorization_token")
    private final String authorizationToken;

    /**
     * Kept exactly as received; getExpirationTime returns this raw value, and nothing here
     * converts it to an absolute time.
     */
    @SerializedName("expires_in")
    private final long expiresIn;

    @SerializedName("token_type")
    private final String tokenType;

    public IncontrolAuth(String accessToken, String refreshToken, String authorizationToken, long expiresIn, String tokenType) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.authorizationToken = authorizationToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
    }

    /**
     * Builds a body from the access token, authorization token and expiry, plus the given device
     * id; the refresh token and token type are not included. A null deviceId makes Gson store a
     * JSON null under deviceID.
     */
    public JsonObject jsonIfy(String deviceId) {
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("access_token", this.accessToken);
        jsonBody.addProperty("authorization_token", this.authorizationToken);
        jsonBody.addProperty("expires_in", this.expiresIn);
        jsonBody.addProperty("deviceID", deviceId);
        return jsonBody;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public long getExpirationTime() {
        return this.expiresIn;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }
}
