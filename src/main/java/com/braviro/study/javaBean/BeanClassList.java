/*
 * Models a class list reply: a status, a message and a wrapper whose data list holds one entry per
 * class, with its id, names and url, read via getData().getData().
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanClassList {

    private int status;
    private String message;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * classId has the same int type as classId in BeanClassDetail.
             */
            private int classId;
            private String className;
            private String majorName;
            private String managerName;
            private String schoolName;
            /**
             * url is a plain string returned as stored; an absent value is null.
             */
            private String url;

            public int getClassId() {
                return classId;
            }

            public String getClassName() {
                return className;
            }

            public String getMajorName() {
                return majorName;
            }

            public String getManagerName() {
                return managerName;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
