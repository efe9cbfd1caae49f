/*
 * The sign-in reply's data: a session string and the user's profile.
 */
package com.jalrelor.lxvip.model;

public class SessionEnetity {

    private String session;
    private UserEnetity userInfo;

    public String getSession() {
        return session;
    }

    public UserEnetity getUserInfo() {
        return userInfo;
    }
}
