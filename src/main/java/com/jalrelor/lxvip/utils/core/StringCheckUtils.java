/*
 * Tells whether a string has at least one character; null counts as empty.
 */
package com.jalrelor.lxvip.utils.core;

public class StringCheckUtils {

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
