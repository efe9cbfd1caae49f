/*
 * Returns an identifier for the device: the system ANDROID_ID when there is one, otherwise a
 * random UUID made the first time it is needed. The UUID is stored in the default
 * SharedPreferences, so later calls and later runs return the same value.
 */
package com.jalrelor.lxvip.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.util.UUID;

public class DeviceInfo {

    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    /** ANDROID_ID, or else an id made once and kept; never null. */
    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty ANDROID_ID falls through to the stored id.
        if (id != null && !id.isEmpty()) {
            return id;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        id = prefs.getString("device_id", null);
        // Only the first call without ANDROID_ID generates an id, a 36-character UUID string;
        // after that the stored value is returned.
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply updates memory at once, so a call made right afterwards already finds the id.
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
