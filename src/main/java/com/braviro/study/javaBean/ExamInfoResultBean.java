package com.braviro.study.javaBean;

/**
 * Answer of exam/infoById/result: one exam with the user's result in it.
 */
public class ExamInfoResultBean {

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

    /**
     * Only these getters are exposed, so a caller cannot change any value once it is loaded.
     */
    public static class DataBean {
        private int examId;
        private String title;
        /**
         * Full marks of the exam.
         */
        private double score;
        /**
         * The user's marked score; 0 until marked.
         */
        private double stuScore;
        /**
         * The user's own estimate; 0 when none was given.
         */
        private double assesScore;
        /**
         * 0 not taken, 1 being marked, 2 marked, 3 estimated.
         */
        private int joinFlag;
        /**
         * 0 not started, 1 started, 2 ended.
         */
        private int examStatus;
        /**
         * Both times are Strings here but longs in ExamListBean's DataBean, so the same exam's
         * times need parsing before comparison.
         */
        private String startTimeUnix;
        private String endTimeUnix;

        public int getExamId() {
            return examId;
        }

        public String getTitle() {
            return title;
        }

        public double getScore() {
            return score;
        }

        /**
         * A 0 here is also a real zero mark. Only joinFlag 2 says the value is final.
         */
        public double getStuScore() {
            return stuScore;
        }

        /**
         * Read this together with joinFlag 3. Otherwise a 0 means no estimate.
         */
        public double getAssesScore() {
            return assesScore;
        }

        public int getJoinFlag() {
            return joinFlag;
        }

        public int getExamStatus() {
            return examStatus;
        }

        public String getStartTimeUnix() {
            return startTimeUnix;
        }

        public String getEndTimeUnix() {
            return endTimeUnix;
        }
    }
}
