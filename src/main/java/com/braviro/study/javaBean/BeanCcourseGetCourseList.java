/*
 * Models a course list reply: a status and a wrapper whose data list holds one DataBean per
 * course, read as getData().getData(). The getters return stored values, so an absent list is
 * null.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanCcourseGetCourseList {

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

            private int courseId;
            private String courseName;
            /**
             * isHot is an int, not a boolean, so callers compare it against a number.
             */
            private int isHot;
            private int lessonCount;
            /**
             * lessonSeconds and lessonCount are separate ints; nothing here derives one from the
             * other.
             */
            private int lessonSeconds;
            private String teacherName;
            private String teacherType;
            /**
             * url and teacherType are plain strings and are returned as stored.
             */
            private String url;

            public int getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public int getIsHot() {
                return isHot;
            }

            public int getLessonCount() {
                return lessonCount;
            }

            public int getLessonSeconds() {
                return lessonSeconds;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getTeacherType() {
                return teacherType;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
