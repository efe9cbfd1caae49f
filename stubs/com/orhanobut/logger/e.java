// Stand-in for the obfuscated Logger facade com.orhanobut.logger.e: writes a log line.
package com.orhanobut.logger;

import android.util.Log;

public class e {

    public static void a(String message, Object... args) {
        Log.d("Logger", args.length == 0 ? message : String.format(message, args));
    }
}
