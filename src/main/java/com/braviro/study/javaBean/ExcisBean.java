/*
 * Holds a status and, under a DataBeanX wrapper, a list of entries that each carry a single
 * content string. Reaching one text takes getData().getData().get(i).getContent().
 */
package com.braviro.study.javaBean;

import java.util.List;

public class ExcisBean {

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

            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
