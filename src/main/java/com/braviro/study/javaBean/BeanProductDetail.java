/*
 * Models one product's detail: name, author, fee and url, plus a list of DetailListBean parts read
 * through getDetailList().
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanProductDetail {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null or empty, so check it before iterating.
         */
        private List<DetailListBean> detailList;
        private String productAuthor;
        /**
         * A double fee, so compare it with a tolerance rather than with ==.
         */
        private double productFee;
        private String productName;
        private String url;

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public String getProductAuthor() {
            return productAuthor;
        }

        public double getProductFee() {
            return productFee;
        }

        public String getProductName() {
            return productName;
        }

        public String getUrl() {
            return url;
        }

        public static class DetailListBean {

            private String detailContent;
            /**
             * detailType is an int set per part. This class does not define which type uses
             * detailContent and which uses detailUrl, so callers may find either one null.
             */
            private int detailType;
            private String detailUrl;

            public String getDetailContent() {
                return detailContent;
            }

            public int getDetailType() {
                return detailType;
            }

            public String getDetailUrl() {
                return detailUrl;
            }
        }
    }
}
