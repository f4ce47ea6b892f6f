/*
 * Holds an address list response: status, message and a wrapper with a list of addresses. Each
 * address gives its id, owning user id, receiver name and phone, address and detail text, creation
 * date and two flags.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanUserAddresss {

    private int status;
    private String message;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String address;
            /**
             * createDate is a plain string, not parsed into a date.
             */
            private String createDate;
            /**
             * defaultFlag and deleteFlag are ints, so each reads 0 when never assigned. Nothing
             * here sets what other values mean.
             */
            private int defaultFlag;
            private int deleteFlag;
            private String detail;
            private int id;
            /**
             * The getters keep the recieve spelling, so code that calls them must use that
             * spelling too.
             */
            private String recieveName;
            private String recievePhone;
            private int userId;

            public String getAddress() {
                return address;
            }

            public String getCreateDate() {
                return createDate;
            }

            public int getDefaultFlag() {
                return defaultFlag;
            }

            public int getDeleteFlag() {
                return deleteFlag;
            }

            public String getDetail() {
                return detail;
            }

            public int getId() {
                return id;
            }

            public String getRecieveName() {
                return recieveName;
            }

            public String getRecievePhone() {
                return recievePhone;
            }

            public int getUserId() {
                return userId;
            }
        }
    }
}
