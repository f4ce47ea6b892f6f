/*
 * Holds an exam's chapters: under a DataBeanX wrapper sits a list of chapters, each with
 * directions, a title, an int type and its questions. Each question carries its text, type, sort
 * key, a urls string and a list of answer choices. Everything is read-only except the boolean flag
 * on each choice, so choice objects can be marked in place while the rest stays as loaded.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class ExamChapsBean {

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

            private String chapDirections;
            private String chapTitle;
            private int chapType;
            private List<QuestionListBean> questionList;

            public String getChapDirections() {
                return chapDirections;
            }

            public String getChapTitle() {
                return chapTitle;
            }

            public int getChapType() {
                return chapType;
            }

            public List<QuestionListBean> getQuestionList() {
                return questionList;
            }

            public static class QuestionListBean {

                private String content;
                private List<PracticesBean> practices;
                private int quesType;
                private int questionId;
                /**
                 * sort is an int order key. Nothing in this class sorts by it, so questionList
                 * keeps the order it was filled in.
                 */
                private int sort;
                /**
                 * urls is one string, not a list; splitting it into separate URLs is left to
                 * callers.
                 */
                private String urls;

                public String getContent() {
                    return content;
                }

                public List<PracticesBean> getPractices() {
                    return practices;
                }

                public int getQuesType() {
                    return quesType;
                }

                public int getQuestionId() {
                    return questionId;
                }

                public int getSort() {
                    return sort;
                }

                public String getUrls() {
                    return urls;
                }

                public static class PracticesBean {

                    /**
                     * flag is the only mutable field in this tree. It defaults to false, so every
                     * choice starts unmarked unless flag was set when the object was filled.
                     */
                    private boolean flag;
                    private int id;
                    private String orderNum;
                    private String text;

                    public boolean getFlag() {
                        return flag;
                    }

                    public void setFlag(boolean flag) {
                        this.flag = flag;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getOrderNum() {
                        return orderNum;
                    }

                    public String getText() {
                        return text;
                    }
                }
            }
        }
    }
}
