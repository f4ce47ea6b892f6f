/*
 * Holds a response with a status and a wrapper holding a list of schools, each with an id, a name
 * and a url. There is no message field.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanUserZsSchools {

    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Null when never assigned; read as getData().getData().
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int schoolId;
            private String schoolName;
            private String url;

            public int getSchoolId() {
                return schoolId;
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
