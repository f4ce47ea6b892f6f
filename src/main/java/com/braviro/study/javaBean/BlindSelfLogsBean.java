/*
 * Holds the user's own blind-box records: a status at the top and, under data, a list of entries,
 * each with ids, an order number, a product name and URL, its own status and two int flags. The
 * entry-level status is a separate field from the reply's top-level status, so reading one says
 * nothing about the other.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BlindSelfLogsBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int status;
            private int blindId;
            /**
             * deductFlag and deliveryFlag are plain ints; this class only stores them and gives no
             * meaning to any value.
             */
            private int deductFlag;
            private int deliveryFlag;
            private int id;
            private String orderNo;
            private int pointProductId;
            private String productName;
            private String productUrl;

            public int getStatus() {
                return status;
            }

            public int getBlindId() {
                return blindId;
            }

            public int getDeductFlag() {
                return deductFlag;
            }

            public int getDeliveryFlag() {
                return deliveryFlag;
            }

            public int getId() {
                return id;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getPointProductId() {
                return pointProductId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductUrl() {
                return productUrl;
            }
        }
    }
}
