/*
 * Holds a report response: status, message and one data object with study time totals and counts.
 */
package com.braviro.study.javaBean;

public class BeanReportReports {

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
         * The two second totals are doubles, so a value such as 90.5 stays 90.5 until the caller
         * rounds it for display.
         */
        private double allSecond;
        private int completeCount;
        private int continuousDayCount;
        private double todaySecond;

        public double getAllSecond() {
            return allSecond;
        }

        public int getCompleteCount() {
            return completeCount;
        }

        public int getContinuousDayCount() {
            return continuousDayCount;
        }

        public double getTodaySecond() {
            return todaySecond;
        }
    }
}
