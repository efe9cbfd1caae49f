/*
 * A package name and its price, already text for display.
 */
package com.jalrelor.lxvip.model;

public class PackageEntity {

    private String name;
    private String showPrice;

    public String getName() {
        return name;
    }

    public String getShowPrice() {
        return showPrice;
    }
}
