/*
 * Gson model of a token reply from the account service, holding the access and refresh tokens,
 * their type, lifetime and user id. All fields are final and set once, by the constructor or by
 * Gson; tokenType is held but has no getter.
 */
package no.zenroro.wattcat.data.here.auth;

import com.google.gson.annotations.SerializedName;

public class HereAuth {
    @SerializedName("accessToken")
    private final String accessToken;

    @SerializedName("tokenType")
    private final String tokenType;

    @SerializedName("expiresIn")
    private final long expiresIn;

    @SerializedName("refreshToken")
    private final String refreshToken;

    @SerializedName("userId")
    private final String userId;

    /**
     * userId comes first here, unlike the field order, so positional calls must follow this
     * signature.
     */
    public HereAuth(String userId, String accessToken, String tokenType, long expiresIn, String refreshToken) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserId() {
        return userId;
    }
}
