/*
 * Holds a class info response: status, message and one data object. The data describes a class by
 * id, name, type id and flag, plus a major name and a text field. It also holds the fields of one
 * person named with the man prefix and a list of entries with an image url and a name.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanUserClassInfo {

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

        /**
         * Null when never assigned; each entry holds only an image url and a name.
         */
        private List<ClassDtoListBean> classDtoList;
        /**
         * classFlag reads 0 when never assigned.
         */
        private int classFlag;
        private int classId;
        private String className;
        private int classTypeId;
        private String excitationContent;
        private String majorName;
        /**
         * manId, manName, manPhone and manImageUrl are four flat fields rather than one nested
         * object.
         */
        private int manId;
        private String manImageUrl;
        private String manName;
        private String manPhone;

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

        public int getClassTypeId() {
            return classTypeId;
        }

        public String getExcitationContent() {
            return excitationContent;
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

        public static class ClassDtoListBean {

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
