/*
 * Holds a weekly report response: status, message and one data object with time, counts, day
 * streak values and date range strings.
 */
package com.braviro.study.javaBean;

public class BeanReportReportsWeek {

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
         * A double, unlike the int counts below.
         */
        private double allSecond;
        private int completeCount;
        private int continueWordDay;
        /**
         * Dates and the last study time arrive as plain strings and are not parsed here. Any date
         * math must parse them first and handle null when a value is absent.
         */
        private String endDate;
        private String lastStudyTime;
        private String startDate;
        private int totalWordDay;
        private int wordCount;

        public double getAllSecond() {
            return allSecond;
        }

        public int getCompleteCount() {
            return completeCount;
        }

        public int getContinueWordDay() {
            return continueWordDay;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getLastStudyTime() {
            return lastStudyTime;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getTotalWordDay() {
            return totalWordDay;
        }

        public int getWordCount() {
            return wordCount;
        }
    }
}
