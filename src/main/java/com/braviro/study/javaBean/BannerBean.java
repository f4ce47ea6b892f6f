/*
 * Models a reply with a status, a message and a data wrapper whose own data field holds the banner
 * entries, so the list is reached as getData().getData(). Unset fields keep their defaults of 0 or
 * null, so an absent list comes back null, not empty.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BannerBean {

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

            private String forwardUrl;
            /**
             * loopDir is kept as an int, beside the string fields forwardUrl, name and url.
             */
            private int loopDir;
            private String name;
            private String url;

            public String getForwardUrl() {
                return forwardUrl;
            }

            public int getLoopDir() {
                return loopDir;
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
