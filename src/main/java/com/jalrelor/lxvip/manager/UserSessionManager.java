/*
 * Holds the sign-in state in memory on one shared instance: the setters fill the session, the
 * flag, the username, the password and the remember choice. onLogin then writes all of them to the
 * default SharedPreferences in a single apply. The setters must run before onLogin, because it
 * writes whatever it holds at that moment, including null for a string that was never set.
 */
package com.jalrelor.lxvip.manager;

import android.content.Context;
import android.preference.PreferenceManager;

import com.jalrelor.lxvip.AppContext;

/**
 * The signed-in session: set by the sign-in, kept in SharedPreferences by onLogin.
 */
public class UserSessionManager {

    private static final UserSessionManager INSTANCE = new UserSessionManager();

    /**
     * These values live only in memory and are lost when the process ends unless onLogin has
     * written them.
     */
    private String session;
    private boolean loggedIn;
    private String username;
    private String password;
    private boolean rememberPassword;

    public static UserSessionManager getInstance() {
        return INSTANCE;
    }

    public void setSession(String session) {
        this.session = session;
    }

    /** The push device token, empty when none was given. */
    public String getDeviceToken() {
        // Reads the "device_token" key, which nothing in this class writes.
        return PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance()).getString("device_token", "");
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRememberPassword(boolean rememberPassword) {
        this.rememberPassword = rememberPassword;
    }

    /** Keeps the signed-in state; the password only when it is to be remembered. */
    public void onLogin(Context context) {
        // One editor and one apply, so all five keys change together. A null session removes the
        // "session" key. When rememberPassword is false, "" overwrites any password stored
        // earlier.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("session", session)
                .putBoolean("logged_in", loggedIn)
                .putString("username", username)
                .putString("password", rememberPassword ? password : "")
                .putBoolean("remember_password", rememberPassword)
                .apply();
    }
}
