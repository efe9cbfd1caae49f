/*
 * The user profile as received: seventeen string fields, exposed through getters only. Money is
 * text here while UserInfoManager.setMoney takes a double, so a conversion must sit between the
 * two. The expiry arrives as expire_time_format, and UserInfoManager stores it under
 * "user_expire_time".
 */
package com.jalrelor.lxvip.model;

public class UserEnetity {

    private String avatar;
    private String award_flag;
    private String id;
    private String username;
    private String showUsername;
    private String nick_name;
    private String change;
    private String email;
    private String phone;
    private String money;
    private String last_time;
    private String last_time_type;
    private String status;
    private String token;
    private String expire_time_format;
    private String coupoum;
    private String threeDayExpire;

    public String getAvatar() {
        return avatar;
    }

    public String getAward_flag() {
        return award_flag;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getShowUsername() {
        return showUsername;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getChange() {
        return change;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Text, not a number; Double.parseDouble throws on an empty or non-numeric value.
     */
    public String getMoney() {
        return money;
    }

    public String getLast_time() {
        return last_time;
    }

    public String getLast_time_type() {
        return last_time_type;
    }

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getExpire_time_format() {
        return expire_time_format;
    }

    public String getCoupoum() {
        return coupoum;
    }

    public String getThreeDayExpire() {
        return threeDayExpire;
    }
}
