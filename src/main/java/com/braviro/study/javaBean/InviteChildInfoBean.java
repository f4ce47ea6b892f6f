/*
 * Holds a status and, under data, a list of entries, each with an image URL, a name and an invite
 * time stored as a long. Reaching one entry takes getData().getInviteUserInfoDtoList().get(i), and
 * the list stays null when it was never set.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class InviteChildInfoBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<InviteUserInfoDtoListBean> inviteUserInfoDtoList;

        public List<InviteUserInfoDtoListBean> getInviteUserInfoDtoList() {
            return inviteUserInfoDtoList;
        }

        public static class InviteUserInfoDtoListBean {

            private String imageUrl;
            /**
             * inviteTimeUnix is a long whose unit this class does not fix, so check it before
             * formatting it as a date.
             */
            private long inviteTimeUnix;
            private String name;

            public String getImageUrl() {
                return imageUrl;
            }

            public long getInviteTimeUnix() {
                return inviteTimeUnix;
            }

            public String getName() {
                return name;
            }
        }
    }
}
