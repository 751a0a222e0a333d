package no.zenroro.wattcat.data.jlr.user;

import ca.b_2;

/**
 * The account found for a login name; userId is the id the vehicle calls need.
 */
public class UserInfo {

    @b_2("userId")
    private final String userId;

    @b_2("loginName")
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
