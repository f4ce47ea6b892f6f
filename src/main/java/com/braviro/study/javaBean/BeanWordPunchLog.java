/*
 * Holds a month of sign-in entries in three nested levels: status and message at the top, a
 * DataBeanX wrapper, and the list of daily entries inside it. There are only getters, so nothing
 * here assigns the fields, and they stay 0 or null unless something sets them reflectively from
 * outside.
 */
package com.braviro.study.javaBean;

import java.util.List;

/**
 * word/punch/log: one month's word-practice sign-ins, data.data[].{punchDate "yyyy-MM-dd",
 * wordCount}.
 */
public class BeanWordPunchLog {

    private int status;
    private String message;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * The date is kept as text, so callers must parse it before doing any date arithmetic.
             */
            private String punchDate;
            /**
             * Words learned that day.
             */
            private int wordCount;

            public String getPunchDate() {
                return punchDate;
            }

            public int getWordCount() {
                return wordCount;
            }
        }
    }
}
