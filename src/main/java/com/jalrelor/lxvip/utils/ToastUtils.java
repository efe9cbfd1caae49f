/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.jalrelor.lxvip.utils;

import android.widget.Toast;

import com.jalrelor.lxvip.AppContext;

public class ToastUtils {

    public static void show(String text) {
        Toast.makeText(AppContext.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
