/*
 * A line entry that holds only a name.
 */
package com.jalrelor.lxvip.model;

public class LineEntity {

    private String name;

    public String getName() {
        return name;
    }
}
