// Stand-in for the channel SDK's UToken (com.eu.sdk.verify), which can't be had here: the account
// that a login or an account switch hands to the game.
package com.eu.sdk.verify;

public class UToken {

    private final int userID;
    private final String username;
    private final String token;
    private final long timestamp = System.currentTimeMillis();

    public UToken(int userID, String username, String token) {
        this.userID = userID;
        this.username = username;
        this.token = token;
    }

    public int getUserID() {
        return userID;
    }

    public String getToken() {
        return token;
    }

    public boolean isSuc() {
        return token != null;
    }

    public String getSdkUserID() {
        return String.valueOf(userID);
    }

    public String getUsername() {
        return username;
    }

    public String getSdkUsername() {
        return username;
    }

    public String getExtension() {
        return "";
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getNoticeUrl() {
        return "";
    }
}
