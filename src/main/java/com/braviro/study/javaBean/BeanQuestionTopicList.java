/*
 * Holds a response with a status and a message beside a wrapper object. The wrapper holds the list
 * of topics, each with an id, a name and a url.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanQuestionTopicList {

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

        /**
         * Reached as getData().getData(); the outer getter or this list is null if never assigned.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private int id;
            private String name;
            private String url;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
