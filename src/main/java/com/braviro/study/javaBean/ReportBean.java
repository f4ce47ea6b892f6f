/*
 * Report response: a status and a data object with a success flag and a msg string. A nested
 * MsgBean type describes a report with a user name, an image, total minutes, excitation content
 * text and a list of entries, each with a time string and counts of lessons, courses, questions
 * and words.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class ReportBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean success;
        /**
         * Kept as a plain String; parsing a response into this class does not build a MsgBean,
         * since no field has that type.
         */
        private String msg;

        public boolean isSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public static class MsgBean {

            private List<DtoListBean> dtoList;
            private String excitationContent;
            private String imageUrl;
            private int totalMinute;
            private String userName;

            public List<DtoListBean> getDtoList() {
                return dtoList;
            }

            public String getExcitationContent() {
                return excitationContent;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getTotalMinute() {
                return totalMinute;
            }

            public String getUserName() {
                return userName;
            }

            /**
             * One entry per time string; the counts are separate ints and nothing here sums them
             * into totalMinute.
             */
            public static class DtoListBean {

                private int completeLesson;
                private int courseActual;
                private int questionActual;
                private String timeStr;
                private int wordActual;

                public int getCompleteLesson() {
                    return completeLesson;
                }

                public int getCourseActual() {
                    return courseActual;
                }

                public int getQuestionActual() {
                    return questionActual;
                }

                public String getTimeStr() {
                    return timeStr;
                }

                public int getWordActual() {
                    return wordActual;
                }
            }
        }
    }
}
