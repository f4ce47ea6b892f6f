/*
 * Holds a response with status, message and a data object of two ints, fromUserId and type.
 */
package com.braviro.study.javaBean;

public class BeanUserGetTeacherByType {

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

        private int fromUserId;
        /**
         * Both read 0 when never assigned.
         */
        private int type;

        public int getFromUserId() {
            return fromUserId;
        }

        public int getType() {
            return type;
        }
    }
}
