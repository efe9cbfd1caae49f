/*
 * A region entry with a shown flag.
 */
package com.jalrelor.lxvip.model;

public class ModelProvince {

    private String region;
    private boolean isShow;

    public String getRegion() {
        return region;
    }

    public boolean isShow() {
        return isShow;
    }
}
