/*
 * Holds a study result response whose data splits courses into two lists. Both element types have
 * the same seven fields: course id and name, lesson count, lesson seconds, teacher name and type,
 * and a url. The two element types are separate classes with identical members, so code that
 * handles both must be written for each type or copy the fields across.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanReportStudyResult {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each list is null, not empty, when it was never assigned, so check it before iterating.
         */
        private List<CompleteDtosBean> completeDtos;
        private List<UnCompleteDtosBean> unCompleteDtos;

        public List<CompleteDtosBean> getCompleteDtos() {
            return completeDtos;
        }

        public List<UnCompleteDtosBean> getUnCompleteDtos() {
            return unCompleteDtos;
        }

        public static class CompleteDtosBean {

            private int courseId;
            private String courseName;
            private int lessonCount;
            /**
             * An int, unlike the double second totals in the report classes. Read as seconds, 3725
             * gives 62 minutes and 5 seconds by integer division and remainder by 60.
             */
            private int lessonSeconds;
            private String teacherName;
            /**
             * teacherType is a String here, not an int code.
             */
            private String teacherType;
            private String url;

            public int getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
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

        /**
         * Mirrors CompleteDtosBean field for field; a change made to one class is not carried to
         * the other.
         */
        public static class UnCompleteDtosBean {

            private int courseId;
            private String courseName;
            private int lessonCount;
            private int lessonSeconds;
            private String teacherName;
            private String teacherType;
            private String url;

            public int getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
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
