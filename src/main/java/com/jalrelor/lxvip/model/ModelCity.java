/*
 * A city entry with a shown flag.
 */
package com.jalrelor.lxvip.model;

public class ModelCity {

    private String city;
    private boolean isShow;

    public String getCity() {
        return city;
    }

    public boolean isShow() {
        return isShow;
    }
}
