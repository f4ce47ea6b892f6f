/*
 * Holds a response with a status and a data object of three strings: a name, a picture url and a
 * video url. There is no message field.
 */
package com.braviro.study.javaBean;

public class BeanWordConfig {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String picUrl;
        private String videoUrl;

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
