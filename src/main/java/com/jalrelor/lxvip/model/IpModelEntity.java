package com.jalrelor.lxvip.model;

/**
 * One IP entry: remark, mark, region, city, mark expiry, update time, a collect marker and a shown
 * flag, all read only through getters.
 */
public class IpModelEntity {

    private String remark;
    private String mark;
    private String region;
    private String city;
    private String markExpireTime;
    /**
     * A number, unlike the expiry above it, which is kept as text.
     */
    private long updateTime;
    /**
     * Kept as an int, not a boolean.
     */
    private int isCollect;
    private boolean isShow;

    public String getRemark() {
        return remark;
    }

    public String getMark() {
        return mark;
    }

    public String getRegion() {
        return region;
    }

    public String getCity() {
        return city;
    }

    public String getMarkExpireTime() {
        return markExpireTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public boolean isShow() {
        return isShow;
    }
}
