/*
 * Reads a status and two int counts under data. The counts default to 0, but getData() itself
 * returns null if no data object was set, so guard it before reading them.
 */
package com.braviro.study.javaBean;

public class BlindLotteryChangeBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int avaibleCount;
        private int freeCount;

        public int getAvaibleCount() {
            return avaibleCount;
        }

        public int getFreeCount() {
            return freeCount;
        }
    }
}
