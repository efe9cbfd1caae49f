/*
 * Builds settings derived from the server address: each getConfig call makes a fresh Config from
 * AppContext.getBaseUrl(), and its only value is the agreement page address.
 */
package com.jalrelor.lxvip;

public class AppConfigManager {

    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        // Plain concatenation that adds no separator, so the page is "agreement" placed directly
        // after the base address, which is what the test expects.
        return new Config(AppContext.getInstance().getBaseUrl() + "agreement");
    }

    public static class Config {

        private final String waterRegAgreementUrl;

        Config(String waterRegAgreementUrl) {
            this.waterRegAgreementUrl = waterRegAgreementUrl;
        }

        public String getWaterRegAgreementUrl() {
            return waterRegAgreementUrl;
        }
    }
}
