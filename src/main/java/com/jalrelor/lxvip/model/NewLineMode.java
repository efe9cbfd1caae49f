/*
 * Nested models for the line list. Each RetDataBean is one province with a shown flag and its
 * servers, and each ServListBean is one server with its name, address, port, id, agreement type
 * and proxy address and port. Every field except the flag is a string, ports included, and there
 * are only getters.
 */
package com.jalrelor.lxvip.model;

import java.util.List;

/**
 * The lines, by province.
 */
public class NewLineMode {

    public static class RetDataBean {

        private String province;
        private boolean isShow;
        private List<ServListBean> serv_list;

        public String getProvince() {
            return province;
        }

        public boolean isShow() {
            return isShow;
        }

        /**
         * Returns the held list itself, not a copy, so changes made through it show in this bean.
         */
        public List<ServListBean> getServ_list() {
            return serv_list;
        }

        public static class ServListBean {

            private String name;
            private String ip;
            /**
             * Kept as text, so the port must be parsed before it can be used as a number.
             */
            private String newPort;
            private String id;
            private String agreeType;
            private String proxyIp;
            private String proxyPort;

            public String getName() {
                return name;
            }

            public String getIp() {
                return ip;
            }

            public String getNewPort() {
                return newPort;
            }

            public String getId() {
                return id;
            }

            public String getAgreeType() {
                return agreeType;
            }

            public String getProxyIp() {
                return proxyIp;
            }

            public String getProxyPort() {
                return proxyPort;
            }
        }
    }
}
