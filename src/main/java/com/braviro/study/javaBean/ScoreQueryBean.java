/*
 * Score query response with no status field: data wraps a list of exam entries, each with an exam
 * id, a title, a score as text, and start and end times as longs.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class ScoreQueryBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private long endTimeUnix;
            private int examId;
            /**
             * A String, so it can hold non-numeric text; sorting or comparing scores needs parsing
             * first.
             */
            private String score;
            private long startTimeUnix;
            private String title;

            public long getEndTimeUnix() {
                return endTimeUnix;
            }

            public int getExamId() {
                return examId;
            }

            public String getScore() {
                return score;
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
