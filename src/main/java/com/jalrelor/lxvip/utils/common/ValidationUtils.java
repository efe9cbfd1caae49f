/*
 * Checks a username against the rule of 6 to 20 letters or digits.
 */
package com.jalrelor.lxvip.utils.common;

public class ValidationUtils {

    /** 6 to 20 letters or digits. */
    public static boolean isValidUsername(String username) {
        // Null fails. matches tests the whole string, so "abc_def1" fails on its underscore and
        // "abcde" fails on its length.
        return username != null && username.matches("[A-Za-z0-9]{6,20}");
    }
}
