/*
 * Models a three-level tree with no status field. Each DataBean holds a cataId and cataName and
 * lists schools, and each school lists majors. The tree is walked as getData().getData(), then
 * getApplySchoolDtoList(), then getApplyMajorDtoList().
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanCommonApplyTress {

    private DataBeanX data;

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
             * Any level can be null when it is absent, so code walking the tree checks each list
             * before iterating.
             */
            private List<ApplySchoolDtoListBean> applySchoolDtoList;
            private int cataId;
            private String cataName;

            public List<ApplySchoolDtoListBean> getApplySchoolDtoList() {
                return applySchoolDtoList;
            }

            public int getCataId() {
                return cataId;
            }

            public String getCataName() {
                return cataName;
            }

            public static class ApplySchoolDtoListBean {

                private List<ApplyMajorDtoListBean> applyMajorDtoList;
                private int schoolId;
                private String schoolName;

                public List<ApplyMajorDtoListBean> getApplyMajorDtoList() {
                    return applyMajorDtoList;
                }

                public int getSchoolId() {
                    return schoolId;
                }

                public String getSchoolName() {
                    return schoolName;
                }

                /**
                 * Leaf of the tree: a major id and name with no further nesting.
                 */
                public static class ApplyMajorDtoListBean {

                    private int majorId;
                    private String majorName;

                    public int getMajorId() {
                        return majorId;
                    }

                    public String getMajorName() {
                        return majorName;
                    }
                }
            }
        }
    }
}
