/*
 * Models an announcement list reply: a status, a message and a wrapper whose data list holds
 * entries that each carry only a title.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanCommonClassAnnouncement {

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

            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
