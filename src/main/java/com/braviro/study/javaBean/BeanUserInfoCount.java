package com.braviro.study.javaBean;

/**
 * The counts and the teacher-online flag that the "my" tab reads from the same user/info answer
 * that fills BeanUserInfo.
 */
public class BeanUserInfoCount {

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
     * All four values are ints. A missing count reads as 0 and cannot be told apart from a real
     * zero.
     */
    public static class DataBean {

        private int releaseCount;
        private int followCount;
        private int fansCount;
        private int onlineFlag;

        public int getReleaseCount() {
            return releaseCount;
        }

        public int getFollowCount() {
            return followCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getOnlineFlag() {
            return onlineFlag;
        }
    }
}
