/*
 * Makes random non-negative longs and formats times as text.
 */
package com.jalrelor.lxvip.utils.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class RandomUtils {

    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final Random RANDOM = new Random();

    /** A random positive number. */
    public static long randomNumber() {
        // Clearing the sign bit maps any long into 0 to Long.MAX_VALUE, so zero is possible; for
        // example, -1 becomes Long.MAX_VALUE.
        return RANDOM.nextLong() & Long.MAX_VALUE;
    }

    /** Formats milliseconds since the epoch with the pattern. */
    public static String formatTime(long millis, String pattern) {
        // A new formatter on every call, because a shared SimpleDateFormat is not thread-safe; it
        // uses the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
