/*
 * Holds a reply with status, message and, under data, a product name and a list of head URL
 * strings. headUrls stays null when it was never set, so guard it before iterating over it.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BlindWinBean {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> headUrls;
        private String productName;

        public List<String> getHeadUrls() {
            return headUrls;
        }

        public String getProductName() {
            return productName;
        }
    }
}
