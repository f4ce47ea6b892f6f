/*
 * Models a course info response: status and message at the top, then a DataBean with three int
 * flags and a CourseBean that carries the course's details. Every field is read-only through
 * getters, so values reach it from outside the class.
 */
package com.braviro.study.javaBean;

public class BeanCourseCourseInfo {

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
         * Null until filled, so getData().getCourse() needs a null check at both levels.
         */
        private CourseBean course;
        /**
         * The three flags are plain ints, not booleans, and this class gives no meaning to their
         * values.
         */
        private int favoritesFlag;
        private int joinFlag;
        private int payFlag;

        public CourseBean getCourse() {
            return course;
        }

        public int getFavoritesFlag() {
            return favoritesFlag;
        }

        public int getJoinFlag() {
            return joinFlag;
        }

        public int getPayFlag() {
            return payFlag;
        }

        public static class CourseBean {

            private String courseName;
            private String description;
            /**
             * Each date appears twice, as a String and as a long. Nothing here ties the two
             * together, so they can disagree.
             */
            private String endDate;
            private long endDateUnix;
            private int id;
            private int lessonCount;
            private String startDate;
            private long startDateUnix;
            /**
             * This count starts at 0 when it is not set, which reads the same as a real zero.
             */
            private int studyStuCount;
            private int subjectId;
            private String url;

            public String getCourseName() {
                return courseName;
            }

            public String getDescription() {
                return description;
            }

            public String getEndDate() {
                return endDate;
            }

            public long getEndDateUnix() {
                return endDateUnix;
            }

            public int getId() {
                return id;
            }

            public int getLessonCount() {
                return lessonCount;
            }

            public String getStartDate() {
                return startDate;
            }

            public long getStartDateUnix() {
                return startDateUnix;
            }

            public int getStudyStuCount() {
                return studyStuCount;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
