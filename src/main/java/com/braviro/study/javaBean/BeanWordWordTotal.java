/*
 * Holds a totals reply: status, message and seven counters under data. planId is a boxed Integer,
 * so it stays null when it was never set, while each int counter defaults to 0. Callers must check
 * planId for null before unboxing it into an int, because unboxing null throws
 * NullPointerException.
 */
package com.braviro.study.javaBean;

public class BeanWordWordTotal {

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

        private int alreadyCount;
        private Integer planId;
        private int planWordCount;
        private int remainCount;
        private int signCount;
        private int todayCount;
        private int totalCount;

        public int getAlreadyCount() {
            return alreadyCount;
        }

        public Integer getPlanId() {
            return planId;
        }

        public int getPlanWordCount() {
            return planWordCount;
        }

        public int getRemainCount() {
            return remainCount;
        }

        public int getSignCount() {
            return signCount;
        }

        public int getTodayCount() {
            return todayCount;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
