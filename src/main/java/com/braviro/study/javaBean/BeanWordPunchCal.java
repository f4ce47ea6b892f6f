package com.braviro.study.javaBean;

/**
 * word/punch/cal: the word-practice sign-in totals, data.{totalCount, continueCount}.
 */
public class BeanWordPunchCal {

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
     * Both counts are ints, so an answer without these keys reads as zero days.
     */
    public static class DataBean {

        /**
         * Days signed in altogether.
         */
        private int totalCount;
        /**
         * Days signed in one after another up to today.
         */
        private int continueCount;

        public int getTotalCount() {
            return totalCount;
        }

        public int getContinueCount() {
            return continueCount;
        }
    }
}
