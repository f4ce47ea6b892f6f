/*
 * Models one order's detail: the outer status and message, then a DataBean with fees, order
 * numbers, flags, a product list and a delivery address. Callers go through getData() to reach the
 * list and the nested UserAddressBean. Every field is read-only here.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanOrderDetail {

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
         * An order-level status kept apart from the outer response status. The two are independent
         * ints, and both default to 0.
         */
        private int status;
        /**
         * The fees are doubles. Nothing here checks that actualFee matches actualProductFee plus
         * deliveryFee, so read each fee you need rather than assuming a relation between them.
         */
        private double actualFee;
        private double actualProductFee;
        /**
         * A long timestamp whose unit this class does not fix.
         */
        private long createTimeUnix;
        private double deliveryFee;
        private String expressDeliveryNo;
        private String orderNo;
        private int orderType;
        private int pickFlag;
        private int pointCount;
        /**
         * May be null or empty, so check it before iterating.
         */
        private List<ProductDetailListBean> productDetailList;
        /**
         * Null until filled, so guard getUserAddress() before reading from it.
         */
        private UserAddressBean userAddress;

        public int getStatus() {
            return status;
        }

        public double getActualFee() {
            return actualFee;
        }

        public double getActualProductFee() {
            return actualProductFee;
        }

        public long getCreateTimeUnix() {
            return createTimeUnix;
        }

        public double getDeliveryFee() {
            return deliveryFee;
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

        public int getPickFlag() {
            return pickFlag;
        }

        public int getPointCount() {
            return pointCount;
        }

        public List<ProductDetailListBean> getProductDetailList() {
            return productDetailList;
        }

        public UserAddressBean getUserAddress() {
            return userAddress;
        }

        /**
         * A line item type local to this class. BeanOrderList has a same-shaped but distinct
         * ProductDetailListBean, so objects cannot be passed between the two.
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

        public static class UserAddressBean {

            private String address;
            private String detail;
            private int id;
            /**
             * These field names keep the recieve spelling, so any code that maps by name must
             * match it exactly.
             */
            private String recieveName;
            private String recievePhone;

            public String getAddress() {
                return address;
            }

            public String getDetail() {
                return detail;
            }

            public int getId() {
                return id;
            }

            public String getRecieveName() {
                return recieveName;
            }

            public String getRecievePhone() {
                return recievePhone;
            }
        }
    }
}
