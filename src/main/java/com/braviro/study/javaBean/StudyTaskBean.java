/*
 * Status with data kept as a plain string. The nested DataBeanX declares no field, so its DataBean
 * type, a task with a title, a detail type, goal and actual counts, is never filled when a
 * response is parsed into this class.
 */
package com.braviro.study.javaBean;

public class StudyTaskBean {

    private int status;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }

    public static class DataBeanX {

        public static class DataBean {

            private int actual;
            private int detailType;
            private int goal;
            private String title;

            public int getActual() {
                return actual;
            }

            public int getDetailType() {
                return detailType;
            }

            public int getGoal() {
                return goal;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
