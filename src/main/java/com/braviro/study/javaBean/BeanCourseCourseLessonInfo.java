/*
 * Models a lesson list response. A DataBean holds the lessons and a nowLessonId, and every
 * LessonsBean field is read-only except playFlag.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanCourseCourseLessonInfo {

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

        private List<LessonsBean> lessons;
        /**
         * One of two fields in this file with a setter, so callers can change the current lesson
         * id after the object is built.
         */
        private int nowLessonId;

        public List<LessonsBean> getLessons() {
            return lessons;
        }

        public int getNowLessonId() {
            return nowLessonId;
        }

        public void setNowLessonId(int nowLessonId) {
            this.nowLessonId = nowLessonId;
        }

        public static class LessonsBean {

            private int id;
            /**
             * index is stored as given, and the list order is neither sorted by it nor checked
             * against it here.
             */
            private int index;
            private String lessonName;
            /**
             * The only LessonsBean field with a setter; its int values carry no meaning defined in
             * this class.
             */
            private int playFlag;
            private int playLessonSecond;
            private String videoId;

            public int getId() {
                return id;
            }

            public int getIndex() {
                return index;
            }

            public String getLessonName() {
                return lessonName;
            }

            public int getPlayFlag() {
                return playFlag;
            }

            public void setPlayFlag(int playFlag) {
                this.playFlag = playFlag;
            }

            public int getPlayLessonSecond() {
                return playLessonSecond;
            }

            public String getVideoId() {
                return videoId;
            }
        }
    }
}
