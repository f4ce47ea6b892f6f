/*
 * Task completion response with the same outer shape as ReportBean: a status and a data object
 * with a success flag and a msg string. The nested MsgBean lists a user's profile (id, name,
 * phone, image, school and major names) with actual and goal counts for courses, questions and
 * words.
 */
package com.braviro.study.javaBean;

public class TaskCompletionBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean success;
        /**
         * As a plain String, msg is not turned into a MsgBean when this class is parsed, because
         * no field has that type.
         */
        private String msg;

        public boolean isSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public static class MsgBean {

            /**
             * Actual and goal come in pairs for each kind; nothing here clamps actual to goal, so
             * a progress ratio must guard against a goal of 0 and an actual above the goal.
             */
            private int courseActual;
            private int courseGoal;
            private String imageUrl;
            private String majorName;
            private String phone;
            private int questionActual;
            private int questionGoal;
            private String schoolName;
            private int userId;
            private String userName;
            private int wordActual;
            private int wordGoal;

            public int getCourseActual() {
                return courseActual;
            }

            public int getCourseGoal() {
                return courseGoal;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getMajorName() {
                return majorName;
            }

            public String getPhone() {
                return phone;
            }

            public int getQuestionActual() {
                return questionActual;
            }

            public int getQuestionGoal() {
                return questionGoal;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public int getWordActual() {
                return wordActual;
            }

            public int getWordGoal() {
                return wordGoal;
            }
        }
    }
}
