/*
 * Models one community entry in detail, three levels deep. The DataBean holds the entry's own
 * fields and a replyDtos list; each ReplyDtosBean holds a reply's fields and a detailDtos list;
 * each DetailDtosBean sits under one reply. Every getter returns the stored value or list as it
 * is, so absent lists come back null and code walking the tree checks each level.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanCommunityDetail {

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

        private int anonymousFlag;
        private String comment;
        private int communityId;
        private long createDateUnix;
        private int likeCount;
        private String photoUrl;
        private int replyCount;
        /**
         * The entry-level replyCount is kept apart from this list and is not derived from its
         * size, so the two can differ.
         */
        private List<ReplyDtosBean> replyDtos;
        private int selfFlag;
        /**
         * urls and userId follow the same types as in BeanCommunity: a list of strings and a
         * String id.
         */
        private List<String> urls;
        private String userId;
        private String userName;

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

        public int getLikeCount() {
            return likeCount;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public List<ReplyDtosBean> getReplyDtos() {
            return replyDtos;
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

        /**
         * Some reply fields are spelled with the prefix replay, such as replayComment and
         * replayName, and others with reply, such as replyId and replyUrls; each getter follows
         * its field's own spelling.
         */
        public static class ReplyDtosBean {

            private List<DetailDtosBean> detailDtos;
            /**
             * excellentFlag is an int, not a boolean.
             */
            private int excellentFlag;
            private String replayComment;
            private int replayLikeCount;
            private String replayName;
            /**
             * replayReplyUnix is a long, like createDateUnix on the entry.
             */
            private long replayReplyUnix;
            private int replyId;
            private String replyPhoto;
            private int replySelfFlag;
            private List<String> replyUrls;
            /**
             * userId is a String here, as it is on the entry and on DetailDtosBean.
             */
            private String userId;

            public List<DetailDtosBean> getDetailDtos() {
                return detailDtos;
            }

            public int getExcellentFlag() {
                return excellentFlag;
            }

            public String getReplayComment() {
                return replayComment;
            }

            public int getReplayLikeCount() {
                return replayLikeCount;
            }

            public String getReplayName() {
                return replayName;
            }

            public long getReplayReplyUnix() {
                return replayReplyUnix;
            }

            public int getReplyId() {
                return replyId;
            }

            public String getReplyPhoto() {
                return replyPhoto;
            }

            public int getReplySelfFlag() {
                return replySelfFlag;
            }

            public List<String> getReplyUrls() {
                return replyUrls;
            }

            public String getUserId() {
                return userId;
            }

            public static class DetailDtosBean {

                private int detailId;
                private List<String> detailUrls;
                /**
                 * parentUserId is a boxed Integer, unlike the int ids around it, so it can be
                 * null, and unboxing a null into an int throws a NullPointerException. It is also
                 * a different type from the String userId fields, so comparing the two needs a
                 * conversion.
                 */
                private Integer parentUserId;
                private String parentUserName;
                private String replyContent;
                /**
                 * replyId here has the same int type as ReplyDtosBean.replyId.
                 */
                private int replyId;
                private String userId;
                /**
                 * userImage and userName are plain strings returned as stored; either is null when
                 * absent.
                 */
                private String userImage;
                private String userName;

                public int getDetailId() {
                    return detailId;
                }

                public List<String> getDetailUrls() {
                    return detailUrls;
                }

                public Integer getParentUserId() {
                    return parentUserId;
                }

                public String getParentUserName() {
                    return parentUserName;
                }

                public String getReplyContent() {
                    return replyContent;
                }

                public int getReplyId() {
                    return replyId;
                }

                public String getUserId() {
                    return userId;
                }

                public String getUserImage() {
                    return userImage;
                }

                public String getUserName() {
                    return userName;
                }
            }
        }
    }
}
