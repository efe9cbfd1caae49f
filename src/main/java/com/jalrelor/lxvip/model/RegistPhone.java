/*
 * Holds whether a phone is bound, as a string.
 */
package com.jalrelor.lxvip.model;

public class RegistPhone {

    private String isBind;

    public String getIsBind() {
        return isBind;
    }
}
