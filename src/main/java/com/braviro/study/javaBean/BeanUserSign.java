/*
 * Holds a sign-in response: status, message and a data object of four ints. These are the added
 * points, a continue count, the next points and the current points.
 */
package com.braviro.study.javaBean;

public class BeanUserSign {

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

        /**
         * All four are ints and read 0 when never assigned.
         */
        private int addPoint;
        private int continueCount;
        private int nextPoint;
        private int nowPoint;

        public int getAddPoint() {
            return addPoint;
        }

        public int getContinueCount() {
            return continueCount;
        }

        public int getNextPoint() {
            return nextPoint;
        }

        public int getNowPoint() {
            return nowPoint;
        }
    }
}
