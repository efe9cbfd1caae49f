/*
 * The Application subclass stores itself as a static instance and reads the installed version name
 * when the process starts. It also serves the server address from the string resources, and
 * singletons and helpers reach the app context through getInstance.
 */
package com.jalrelor.lxvip;

import android.app.Application;
import android.content.pm.PackageManager;

public class AppContext extends Application {

    public static String versionName = "";
    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is the only assignment, so getInstance returns null until Application.onCreate has
        // run.
        instance = this;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to empty so that the version header never carries null.
            versionName = "";
        }
    }

    /** The account server's address, a setting in the resources. */
    public String getBaseUrl() {
        return getString(R.string.base_url);
    }
}
