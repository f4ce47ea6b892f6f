/*
 * Holds an exam list reply: status, message and, under a DataBeanX wrapper, a list of exams. Each
 * exam has a cover URL, a title, an id, two int state codes, and start and end times as long
 * values.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class ExamListBean {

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

            private String coverUrl;
            /**
             * Times here are longs, while ExamInfoResultBean keeps startTimeUnix and endTimeUnix
             * as strings, so the same exam's times need different handling in the two classes.
             */
            private long endTimeUnix;
            private int examId;
            private int examStatus;
            private int joinFlag;
            private long startTimeUnix;
            private String title;

            public String getCoverUrl() {
                return coverUrl;
            }

            public long getEndTimeUnix() {
                return endTimeUnix;
            }

            public int getExamId() {
                return examId;
            }

            public int getExamStatus() {
                return examStatus;
            }

            public int getJoinFlag() {
                return joinFlag;
            }

            public long getStartTimeUnix() {
                return startTimeUnix;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
