package com.jalrelor.lxvip.model;

/**
 * A named entry with a shown flag, read through getters only.
 */
public class CollectEntity {

    private String name;
    private boolean isShow;

    public String getName() {
        return name;
    }

    public boolean isShow() {
        return isShow;
    }
}
