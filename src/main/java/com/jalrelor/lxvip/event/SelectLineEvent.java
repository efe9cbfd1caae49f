/*
 * An immutable message carrying the chosen line's place, address, id and type fields as strings;
 * they are set once in the constructor and none is checked for null.
 */
package com.jalrelor.lxvip.event;

/**
 * A line (server) was chosen; address is host:port.
 */
public class SelectLineEvent {

    public final String province;
    public final String city;
    public final String address;
    public final String id;
    public final String agreeType;
    public final String type;
    public final String extra;

    public SelectLineEvent(String province, String city, String address, String id, String agreeType, String type, String extra) {
        this.province = province;
        this.city = city;
        this.address = address;
        this.id = id;
        this.agreeType = agreeType;
        this.type = type;
        this.extra = extra;
    }
}
