package com.jalrelor.lxvip.model;

/**
 * One signed-in device: its login IP and platform, both as strings.
 */
public class ExceedUserEnetity {

    private String login_ip;
    private String platform;

    public String getLogin_ip() {
        return login_ip;
    }

    public String getPlatform() {
        return platform;
    }
}
