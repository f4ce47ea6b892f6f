/*
 * Models a class detail reply: a status and a DataBean with the class fields, the man-prefixed
 * contact fields, a totalCount, and classDtoList, which holds one ClassDtoListBean per listed
 * person. Unset fields stay 0, false or null.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanClassDetail {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ClassDtoListBean> classDtoList;
        private int classFlag;
        private int classId;
        private String className;
        private String majorName;
        private int manId;
        private String manImageUrl;
        private String manName;
        private String manPhone;
        /**
         * totalCount is stored apart from classDtoList and is not recomputed from the list size,
         * so the two can differ.
         */
        private int totalCount;

        public List<ClassDtoListBean> getClassDtoList() {
            return classDtoList;
        }

        public int getClassFlag() {
            return classFlag;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public String getMajorName() {
            return majorName;
        }

        public int getManId() {
            return manId;
        }

        public String getManImageUrl() {
            return manImageUrl;
        }

        public String getManName() {
            return manName;
        }

        public String getManPhone() {
            return manPhone;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public static class ClassDtoListBean {

            /**
             * check is the only field in this bean with a setter, so it can be changed after the
             * reply is read while the other fields stay as received.
             */
            private boolean check;
            private String imageUrl;
            private String name;
            private String realName;
            /**
             * userId is an int here, while the community beans hold userId as a String.
             */
            private int userId;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }

            public String getRealName() {
                return realName;
            }

            public int getUserId() {
                return userId;
            }
        }
    }
}
