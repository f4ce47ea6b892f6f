/*
 * Reads a status and, under data, a name, a description and two int counts. With no setters, the
 * counts read 0 and the strings null when never set, and getData() returns null when no data
 * object was set.
 */
package com.braviro.study.javaBean;

public class HotInfoBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int communityCount;
        private String description;
        private int likeCount;
        private String name;

        public int getCommunityCount() {
            return communityCount;
        }

        public String getDescription() {
            return description;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public String getName() {
            return name;
        }
    }
}
