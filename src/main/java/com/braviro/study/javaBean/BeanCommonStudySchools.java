/*
 * Models a schools list with no status field, read via getData().getData(); each entry carries an
 * id, a school name and an isChoice flag.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanCommonStudySchools {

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

            private int id;
            private boolean isChoice;
            private String schoolName;

            public int getId() {
                return id;
            }

            /**
             * The getter is named getIsChoice rather than isChoice and returns the boolean as
             * stored.
             */
            public boolean getIsChoice() {
                return isChoice;
            }

            public String getSchoolName() {
                return schoolName;
            }
        }
    }
}
