/*
 * Teacher list response: a status and a DataBeanX whose data is a list of teachers, each with an
 * id, a name, a phone and an image URL. Both getData calls may return null, so reaching the list
 * takes two checks.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class TeacherListBean {

    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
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

            private int id;
            private String imageUrl;
            private String name;
            private String phone;

            public int getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
