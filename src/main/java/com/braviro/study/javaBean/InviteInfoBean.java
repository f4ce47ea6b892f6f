/*
 * Read-only holder for an invite response: a status code plus one data object carrying an invite
 * code, a count, a link, a flag and an optional nested parent user. No setter or constructor
 * writes the fields, so they keep Java defaults (0 or null) unless a reflective parser fills them.
 */
package com.braviro.study.javaBean;

public class InviteInfoBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String inviteCode;
        private int inviteCount;
        private String inviteUrl;
        private int parentFlag;
        /**
         * Null when absent from the parsed data, so callers must null-check it before reading the
         * parent's name or image.
         */
        private ParentUserBean parentUser;

        public String getInviteCode() {
            return inviteCode;
        }

        public int getInviteCount() {
            return inviteCount;
        }

        public String getInviteUrl() {
            return inviteUrl;
        }

        public int getParentFlag() {
            return parentFlag;
        }

        public ParentUserBean getParentUser() {
            return parentUser;
        }

        public static class ParentUserBean {

            private String imageUrl;
            private String name;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }
        }
    }
}
