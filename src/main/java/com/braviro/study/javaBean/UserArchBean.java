/*
 * User archive response: a status and a data object with a top URL, a user info block and a list
 * of entries. The user info block holds a real name, study school and major names and a URL. Each
 * entry has content, an icon URL, an operator, and create and study dates kept as strings.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class UserArchBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private String topUrl;
        /**
         * Null when absent, independent of the list, so the header block and the entries each need
         * their own check.
         */
        private UserInfoDtoBean userInfoDto;

        public List<ListBean> getList() {
            return list;
        }

        public String getTopUrl() {
            return topUrl;
        }

        public UserInfoDtoBean getUserInfoDto() {
            return userInfoDto;
        }

        public static class ListBean {

            private String content;
            /**
             * Dates stay strings here, so ordering entries by date needs parsing; the list keeps
             * whatever order the data gave.
             */
            private String createDate;
            private String iconUrl;
            private String operator;
            private String studyDate;

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getOperator() {
                return operator;
            }

            public String getStudyDate() {
                return studyDate;
            }
        }

        public static class UserInfoDtoBean {

            private String realName;
            private String studyMajorName;
            private String studySchoolName;
            private String url;

            public String getRealName() {
                return realName;
            }

            public String getStudyMajorName() {
                return studyMajorName;
            }

            public String getStudySchoolName() {
                return studySchoolName;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
