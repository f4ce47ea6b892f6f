/*
 * Generic result: a status, a message and a data object with one msg string; MyFragment reads only
 * status and message after an order scan.
 */
package com.braviro.study.javaBean;

public class ResultBean {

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

        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
