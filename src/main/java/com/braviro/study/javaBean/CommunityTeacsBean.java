/*
 * Holds a status and a wrapper DataBeanX whose list holds entries, each with an image URL, a name
 * and an int userId. The data sits two levels deep, so callers go through getData().getData() and
 * should check both levels for null.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class CommunityTeacsBean {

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

            private String imageUrl;
            private String name;
            private int userId;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getName() {
                return name;
            }

            public int getUserId() {
                return userId;
            }
        }
    }
}
