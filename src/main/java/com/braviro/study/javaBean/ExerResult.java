/*
 * Reads a status and two counts under data, totalCount and trueCount. Any ratio built from them
 * must guard against a totalCount of 0, because integer division by zero throws
 * ArithmeticException.
 */
package com.braviro.study.javaBean;

public class ExerResult {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int totalCount;
        private int trueCount;

        public int getTotalCount() {
            return totalCount;
        }

        public int getTrueCount() {
            return trueCount;
        }
    }
}
