/*
 * Holds a response with status, message and a wrapper. The wrapper holds a list of entries, each
 * with an id, a name, a read-only flag and a value.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanUpGrad {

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

        /**
         * name and value have both getters and setters, so entries can be edited in memory. id has
         * only a setter and readOnly only a getter.
         */
        public static class DataBean {

            private int id;
            private String name;
            private int readOnly;
            private String value;

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getReadOnly() {
                return readOnly;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
