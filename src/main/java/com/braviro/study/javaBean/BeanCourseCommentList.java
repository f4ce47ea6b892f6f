/*
 * Holds a parsed comment-list response as read-only values: a status code and a data block
 * carrying a comment count and a list of comment entries. Each entry has author name fields,
 * comment text, an id, a creation time, an image url, a list of urls and two int flags. Only
 * getters are offered, except for selfFlag, so callers read the whole tree and may change just
 * that one value.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanCourseCommentList {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int commentCount;
        private List<CommentCourseDtoListBean> commentCourseDtoList;

        public int getCommentCount() {
            return commentCount;
        }

        public List<CommentCourseDtoListBean> getCommentCourseDtoList() {
            return commentCourseDtoList;
        }

        public static class CommentCourseDtoListBean {

            private int anonymousFlag;
            private String anonymousName;
            private String comment;
            private int commentId;
            /**
             * The creation time is kept as a String, so callers must parse it before doing any
             * arithmetic with it.
             */
            private String createDateUnix;
            private String imageUrl;
            private int selfFlag;
            private List<String> urls;
            private String userName;

            public int getAnonymousFlag() {
                return anonymousFlag;
            }

            public String getAnonymousName() {
                return anonymousName;
            }

            public String getComment() {
                return comment;
            }

            public int getCommentId() {
                return commentId;
            }

            public String getCreateDateUnix() {
                return createDateUnix;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getSelfFlag() {
                return selfFlag;
            }

            /**
             * The only setter in the tree; every other field keeps the value it was filled with.
             */
            public void setSelfFlag(int selfFlag) {
                this.selfFlag = selfFlag;
            }

            public List<String> getUrls() {
                return urls;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
