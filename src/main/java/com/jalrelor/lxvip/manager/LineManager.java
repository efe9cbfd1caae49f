/*
 * Reads the chosen line type from the default SharedPreferences through the application context.
 */
package com.jalrelor.lxvip.manager;

import android.preference.PreferenceManager;

import com.jalrelor.lxvip.AppContext;

public class LineManager {

    private static final LineManager INSTANCE = new LineManager();

    public static LineManager getInstance() {
        return INSTANCE;
    }

    /** The chosen line type, empty when unset. */
    public String getLineType() {
        // Returns "" when "line_type" was never written.
        return PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance()).getString("line_type", "");
    }
}
