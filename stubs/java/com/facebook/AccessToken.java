// Stand-in for the Facebook SDK's AccessToken: the user id and token of a signed-in Facebook account.
package com.facebook;

public final class AccessToken {
    private final String userId;
    private final String token;

    /**
     * Only an id and a token here; the SDK's AccessToken also carries permissions, an expiry and
     * an application id.
     */
    public AccessToken(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    /** The Facebook user id. */
    public String getUserId() {
        return userId;
    }

    /** The token string. */
    public String getToken() {
        return token;
    }
}
