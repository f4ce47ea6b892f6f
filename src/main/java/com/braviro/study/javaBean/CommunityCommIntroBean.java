/*
 * Holds a community intro reply: a status and, under data, two counts, one user and a list of
 * videos. Nested objects are returned as stored, so getData(), getUser() and getVideo() can each
 * return null and need checks before use.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class CommunityCommIntroBean {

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
        private int likeCount;
        private UserBean user;
        private List<VideoBean> video;

        public int getCommunityCount() {
            return communityCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public UserBean getUser() {
            return user;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public static class UserBean {

            /**
             * alias and realName are separate strings, and either may be null independently of the
             * other.
             */
            private String alias;
            private String realName;
            private String url;

            public String getAlias() {
                return alias;
            }

            public String getRealName() {
                return realName;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class VideoBean {

            /**
             * picUrl, videoName and videoUrl are stored as plain strings; nothing here checks that
             * the URLs are well formed.
             */
            private String picUrl;
            private String videoName;
            private String videoUrl;

            public String getPicUrl() {
                return picUrl;
            }

            public String getVideoName() {
                return videoName;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
