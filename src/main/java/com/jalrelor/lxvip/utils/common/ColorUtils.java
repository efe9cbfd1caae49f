package com.jalrelor.lxvip.utils.common;

import android.content.Context;

import com.jalrelor.lxvip.R;

public class ColorUtils {

    /** The app's check colour. */
    public static int getColor(Context context) {
        return context.getResources().getColor(R.color.main_text_check_color);
    }
}
