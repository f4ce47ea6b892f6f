/*
 * Models an order list response in which getData().getOrderDtoList() gives the orders. Each order
 * holds fees, numbers, flags and its own product line items. Every field is read-only through
 * getters.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanOrderList {

    /**
     * Unlike many sibling replies this class has no message field; only status is carried at the
     * top.
     */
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
        private List<OrderDtoListBean> orderDtoList;

        public List<OrderDtoListBean> getOrderDtoList() {
            return orderDtoList;
        }

        public static class OrderDtoListBean {

            /**
             * A per-order status, separate from the outer response status.
             */
            private int status;
            /**
             * The fees are doubles, so sums of them can carry binary rounding error.
             */
            private double actualFee;
            private double actualProductFee;
            private double deliveryFee;
            /**
             * Only this order type has discountFee. BeanOrderDetail's DataBean has no such field,
             * so the two cannot be mapped field for field.
             */
            private double discountFee;
            private String expressDeliveryNo;
            private String orderNo;
            private int orderType;
            /**
             * pointCount is an int and reads 0 when not set.
             */
            private int pointCount;
            /**
             * The list may be null or empty, so guard it before use.
             */
            private List<ProductDetailListBean> productDetailList;

            public int getStatus() {
                return status;
            }

            public double getActualFee() {
                return actualFee;
            }

            public double getActualProductFee() {
                return actualProductFee;
            }

            public double getDeliveryFee() {
                return deliveryFee;
            }

            public double getDiscountFee() {
                return discountFee;
            }

            public String getExpressDeliveryNo() {
                return expressDeliveryNo;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getOrderType() {
                return orderType;
            }

            public int getPointCount() {
                return pointCount;
            }

            public List<ProductDetailListBean> getProductDetailList() {
                return productDetailList;
            }

            /**
             * Nested three levels deep, and distinct from
             * BeanOrderDetail.DataBean.ProductDetailListBean despite having matching fields.
             */
            public static class ProductDetailListBean {

                private int buyCount;
                private String productAuthor;
                private double productFee;
                private String productName;
                private String url;

                public int getBuyCount() {
                    return buyCount;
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
            }
        }
    }
}
