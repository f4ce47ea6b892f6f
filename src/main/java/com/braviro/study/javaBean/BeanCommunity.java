/*
 * Models a community feed reply: a status and a DataBean whose communityDtos list holds one
 * CommunityDtosBean per entry. Each entry carries its own status, author fields, counters, flags,
 * a hotId and hotName, a list of image urls and a float scale. Getters hand back the stored
 * values, so an absent list is null rather than empty.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanCommunity {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CommunityDtosBean> communityDtos;

        public List<CommunityDtosBean> getCommunityDtos() {
            return communityDtos;
        }

        public static class CommunityDtosBean {

            /**
             * This per-entry status is separate from the reply's top-level status of the same
             * name.
             */
            private int status;
            private int anonymousFlag;
            private String comment;
            private int communityId;
            private long createDateUnix;
            private int hotId;
            private String hotName;
            private int likeCount;
            private String photoUrl;
            private String provName;
            private int replyCount;
            /**
             * scale is the only field with a setter, so it is the one value that can change after
             * the reply is read; all other fields stay as received.
             */
            private float scale;
            private int selfFlag;
            /**
             * getUrls returns the stored list itself, so changes made through it appear in this
             * bean.
             */
            private List<String> urls;
            /**
             * userId is a String, while ids such as communityId and hotId are ints.
             */
            private String userId;
            private String userName;

            public int getStatus() {
                return status;
            }

            public int getAnonymousFlag() {
                return anonymousFlag;
            }

            public String getComment() {
                return comment;
            }

            public int getCommunityId() {
                return communityId;
            }

            public long getCreateDateUnix() {
                return createDateUnix;
            }

            public int getHotId() {
                return hotId;
            }

            public String getHotName() {
                return hotName;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public String getProvName() {
                return provName;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public float getScale() {
                return scale;
            }

            public void setScale(float scale) {
                this.scale = scale;
            }

            public int getSelfFlag() {
                return selfFlag;
            }

            public List<String> getUrls() {
                return urls;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
