/*
 * Holds only a DataBean with a playAuth String and a videoId. It has no status field, unlike most
 * of its sibling response classes.
 */
package com.braviro.study.javaBean;

public class BeanCoursePlayAuth {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String playAuth;
        private String videoId;

        public String getPlayAuth() {
            return playAuth;
        }

        public String getVideoId() {
            return videoId;
        }
    }
}
