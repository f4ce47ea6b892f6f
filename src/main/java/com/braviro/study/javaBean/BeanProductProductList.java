/*
 * Models a product list reply in which getData().getProductList() gives entries, each with a
 * read-only id, fee, name and url.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanProductProductList {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null or empty, so check it before iterating.
         */
        private List<ProductListBean> productList;

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class ProductListBean {

            /**
             * id defaults to 0 when unset, which cannot be told apart from a real id of 0.
             */
            private int id;
            private double productFee;
            private String productName;
            private String url;

            public int getId() {
                return id;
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
        }
    }
}
