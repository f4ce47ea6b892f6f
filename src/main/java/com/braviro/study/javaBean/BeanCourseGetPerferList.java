/*
 * Models a list response in which getData().getPerferLessonList() yields entries, each with
 * read-only ids, names, a price and media fields.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanCourseGetPerferList {

    private int status;
    /**
     * Null until filled, so check it before reaching the list.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null or empty. Both give no entries, but only null throws when iterated.
         */
        private List<PerferLessonListBean> perferLessonList;

        public List<PerferLessonListBean> getPerferLessonList() {
            return perferLessonList;
        }

        public static class PerferLessonListBean {

            private int freeFlag;
            private int id;
            private String lessonName;
            private int studyStuCount;
            /**
             * Both subjectId and subjectName are carried, and nothing here keeps them consistent.
             */
            private int subjectId;
            private String subjectName;
            private double totalFee;
            /**
             * url and videoId are separate Strings, and either may be null.
             */
            private String url;
            private String videoId;

            public int getFreeFlag() {
                return freeFlag;
            }

            public int getId() {
                return id;
            }

            public String getLessonName() {
                return lessonName;
            }

            public int getStudyStuCount() {
                return studyStuCount;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public double getTotalFee() {
                return totalFee;
            }

            public String getUrl() {
                return url;
            }

            public String getVideoId() {
                return videoId;
            }
        }
    }
}
