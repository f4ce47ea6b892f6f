/*
 * Holds a marked exam's detail: under a DataBeanX wrapper sits a list of chapters, each with its
 * scores, flags and questions. Each question holds its choices, answer text, URL strings and a
 * LogBean of recorded choice and answer fields. There are no setters at any level, so an instance
 * reflects exactly what it was filled with. Reaching one choice goes through getData().getData()
 * to a chapter, getQuestionList() to a question, then getPractices(), and any step may return
 * null.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class ExamResultDetailBean {

    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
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

            private String chapDirections;
            private int chapId;
            /**
             * chapScore is a double, while maxScore and totalScore are strings. Any arithmetic
             * across them needs the strings parsed first, and Double.parseDouble throws
             * NumberFormatException on non-numeric text and NullPointerException on null.
             */
            private double chapScore;
            private String chapTitle;
            private int chapType;
            /**
             * inputFlag and showFlag are int flags stored as given; no method here interprets
             * them.
             */
            private int inputFlag;
            private String maxScore;
            private List<QuestionListBean> questionList;
            private int showFlag;
            private String totalScore;

            public String getChapDirections() {
                return chapDirections;
            }

            public int getChapId() {
                return chapId;
            }

            public double getChapScore() {
                return chapScore;
            }

            public String getChapTitle() {
                return chapTitle;
            }

            public int getChapType() {
                return chapType;
            }

            public int getInputFlag() {
                return inputFlag;
            }

            public String getMaxScore() {
                return maxScore;
            }

            public List<QuestionListBean> getQuestionList() {
                return questionList;
            }

            public int getShowFlag() {
                return showFlag;
            }

            public String getTotalScore() {
                return totalScore;
            }

            public static class QuestionListBean {

                /**
                 * anlaUrls and urls are each one string, not a list.
                 */
                private String anlaUrls;
                private String content;
                /**
                 * log stays null when it was never set, so check it before reading the recorded
                 * fields.
                 */
                private LogBean log;
                private List<PracticesBean> practices;
                private int quesType;
                private String questionDesc;
                private int sort;
                /**
                 * trueStrings is a single string at question level, separate from the per-choice
                 * trueFlag in PracticesBean.
                 */
                private String trueStrings;
                private String urls;

                public String getAnlaUrls() {
                    return anlaUrls;
                }

                public String getContent() {
                    return content;
                }

                public LogBean getLog() {
                    return log;
                }

                public List<PracticesBean> getPractices() {
                    return practices;
                }

                public int getQuesType() {
                    return quesType;
                }

                public String getQuestionDesc() {
                    return questionDesc;
                }

                public int getSort() {
                    return sort;
                }

                public String getTrueStrings() {
                    return trueStrings;
                }

                public String getUrls() {
                    return urls;
                }

                public static class LogBean {

                    private String answerAnla;
                    /**
                     * chooseAnswerId is a String, the same type as PracticesBean.id here.
                     * ExamChapsBean gives its choices an int id, so ids from the two classes can
                     * only be compared after conversion.
                     */
                    private String chooseAnswerId;
                    private String chooseStrings;
                    private String recordContent;
                    /**
                     * trueFlag is an int, not a boolean, both here and in PracticesBean below.
                     */
                    private int trueFlag;
                    private String urls;

                    public String getAnswerAnla() {
                        return answerAnla;
                    }

                    public String getChooseAnswerId() {
                        return chooseAnswerId;
                    }

                    public String getChooseStrings() {
                        return chooseStrings;
                    }

                    public String getRecordContent() {
                        return recordContent;
                    }

                    public int getTrueFlag() {
                        return trueFlag;
                    }

                    public String getUrls() {
                        return urls;
                    }
                }

                public static class PracticesBean {

                    private String id;
                    private String orderNum;
                    private String text;
                    private int trueFlag;

                    public String getId() {
                        return id;
                    }

                    public String getOrderNum() {
                        return orderNum;
                    }

                    public String getText() {
                        return text;
                    }

                    public int getTrueFlag() {
                        return trueFlag;
                    }
                }
            }
        }
    }
}
