/*
 * Holds the user id and login name parsed from the lookup answer. Both are set once, and either
 * one reads null when its key is missing.
 */
package no.zenroro.wattcat.data.jlr.user;

import com.google.gson.annotations.SerializedName;

/**
 * The account found for a login name; userId is the id the vehicle calls need.
 */
public class UserInfo {

    @SerializedName("userId")
    private final String userId;

    @SerializedName("loginName")
    private final String loginName;

    public UserInfo(String userId, String loginName) {
        this.userId = userId;
        this.loginName = loginName;
    }

    public String getUserId() {
        return userId;
    }

    public String getLoginName() {
        return loginName;
    }
}
