/*
 * Models a majors list with no status field: data.data holds entries of an int id and a name, read
 * via getData().getData().
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanCommonStudyMajors {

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
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
