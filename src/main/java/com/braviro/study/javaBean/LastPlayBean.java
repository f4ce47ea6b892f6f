/*
 * Holds a status and one data object with a course id and a lesson name; with no writers shown,
 * unset ints read 0 and unset strings read null.
 */
package com.braviro.study.javaBean;

public class LastPlayBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int courseId;
        private String lessonName;

        public int getCourseId() {
            return courseId;
        }

        public String getLessonName() {
            return lessonName;
        }
    }
}
