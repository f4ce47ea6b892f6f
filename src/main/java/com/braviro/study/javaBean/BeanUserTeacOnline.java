package com.braviro.study.javaBean;

/**
 * Answer of user/teacOnline: the teacher's online flag as the server now holds it (1 online, 0
 * offline).
 */
public class BeanUserTeacOnline {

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

    /**
     * An absent onlineFlag reads as 0, the same value as offline.
     */
    public static class DataBean {

        private int onlineFlag;

        public int getOnlineFlag() {
            return onlineFlag;
        }
    }
}
