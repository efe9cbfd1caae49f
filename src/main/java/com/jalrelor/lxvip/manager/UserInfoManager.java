/*
 * Writes one user field per setter into the app's default SharedPreferences. Each setter uses its
 * own editor and apply, so the value is in memory at once and reaches disk in the background. The
 * "user_" prefix keeps these keys apart from the plain "username" and "logged_in" keys that
 * UserSessionManager writes to the same file. Every value except the logged-in flag is stored as a
 * string.
 */
package com.jalrelor.lxvip.manager;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalrelor.lxvip.AppContext;

/**
 * The signed-in user's data, kept in SharedPreferences under "user_" keys.
 */
public class UserInfoManager {

    private static final UserInfoManager INSTANCE = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * A fresh editor on every call, so each setter is its own separate write and filling a whole
     * profile takes one apply per field.
     */
    private SharedPreferences.Editor edit() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance()).edit();
    }

    public void setAvatar(String value) {
        // As with putString(key, null) in SharedPreferences, a null value removes the key rather
        // than storing null; this holds for every string setter here.
        edit().putString("user_avatar", value).apply();
    }

    public void setAwardFlag(String value) {
        edit().putString("user_award_flag", value).apply();
    }

    public void setId(String value) {
        edit().putString("user_id", value).apply();
    }

    public void setUsername(String value) {
        edit().putString("user_username", value).apply();
    }

    public void setShowUsername(String value) {
        edit().putString("user_show_username", value).apply();
    }

    public void setNickName(String value) {
        edit().putString("user_nick_name", value).apply();
    }

    public void setChange(String value) {
        edit().putString("user_change", value).apply();
    }

    public void setEmail(String value) {
        edit().putString("user_email", value).apply();
    }

    public void setPhone(String value) {
        edit().putString("user_phone", value).apply();
    }

    /**
     * Stored as text through String.valueOf, so 12.5 becomes "12.5" and 3 becomes "3.0"; a reader
     * must parse it back.
     */
    public void setMoney(double value) {
        edit().putString("user_money", String.valueOf(value)).apply();
    }

    public void setLastTime(String value) {
        edit().putString("user_last_time", value).apply();
    }

    public void setLastTimeType(String value) {
        edit().putString("user_last_time_type", value).apply();
    }

    public void setStatus(String value) {
        edit().putString("user_status", value).apply();
    }

    public void setToken(String value) {
        edit().putString("user_token", value).apply();
    }

    public void setExpireTime(String value) {
        edit().putString("user_expire_time", value).apply();
    }

    public void setCoupoum(String value) {
        edit().putString("user_coupoum", value).apply();
    }

    /**
     * A boolean under "user_logged_in", separate from the "logged_in" flag that UserSessionManager
     * keeps.
     */
    public void setLoggedIn(boolean value) {
        edit().putBoolean("user_logged_in", value).apply();
    }

    public void setThreeDayExpire(String value) {
        edit().putString("user_three_day_expire", value).apply();
    }
}
