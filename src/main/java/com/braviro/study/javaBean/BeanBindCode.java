/*
 * Models a reply with a top-level status and message, plus a data object that has its own success
 * flag and msg; the two levels are read separately.
 */
package com.braviro.study.javaBean;

public class BeanBindCode {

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

        private boolean success;
        private String msg;

        public boolean getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }
    }
}
