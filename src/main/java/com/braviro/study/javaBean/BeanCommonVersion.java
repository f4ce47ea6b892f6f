/*
 * Models a version reply: a status, a message, a stopFlag string next to data, and a DataBean
 * holding the version string, content text, path and an int isForce.
 */
package com.braviro.study.javaBean;

public class BeanCommonVersion {

    private int status;
    private String message;
    private DataBean data;
    /**
     * stopFlag sits at the top level, apart from the DataBean, and is kept as a String.
     */
    private String stopFlag;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public String getStopFlag() {
        return stopFlag;
    }

    public static class DataBean {

        private String content;
        /**
         * isForce is kept as an int, not a boolean.
         */
        private int isForce;
        private String path;
        private String version;

        public String getContent() {
            return content;
        }

        public int getIsForce() {
            return isForce;
        }

        public String getPath() {
            return path;
        }

        public String getVersion() {
            return version;
        }
    }
}
