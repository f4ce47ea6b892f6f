/*
 * Models a single-item response: status, message and a read-only DataBean of item details.
 */
package com.braviro.study.javaBean;

public class BeanCourseGetPerferId {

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
         * freeFlag is an int and defaults to 0 when unset.
         */
        private int freeFlag;
        private String introduction;
        /**
         * Held as a String, so callers must parse it before doing arithmetic, and a null or
         * non-numeric value will fail that parse.
         */
        private String lastSecond;
        private String lessonName;
        private int studyStuCount;
        private int subjectId;
        /**
         * totalFee is a double, so compare it with a tolerance rather than with ==.
         */
        private double totalFee;
        private String url;

        public int getFreeFlag() {
            return freeFlag;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getLastSecond() {
            return lastSecond;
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

        public double getTotalFee() {
            return totalFee;
        }

        public String getUrl() {
            return url;
        }
    }
}
