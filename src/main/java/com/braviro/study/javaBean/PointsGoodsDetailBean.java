/*
 * Detail response for one points product: a status, a message and a data object with an id, a
 * name, a point cost, the original price as text, a virtual flag, head image URLs and grouped
 * description items. Every class under data is Serializable, so the whole detail can be passed to
 * another screen in an Intent extra; the outer response class is not Serializable.
 */
package com.braviro.study.javaBean;

import java.io.Serializable;
import java.util.List;

public class PointsGoodsDetailBean {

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

    public static class DataBean implements Serializable {

        private List<DescDtosBean> descDtos;
        private List<String> headUrls;
        private int id;
        /**
         * Stored as a String, unlike the double in PointProductListBean; it can be shown as it is
         * but must be parsed before any arithmetic.
         */
        private String oriPrice;
        private int pointCount;
        private String productName;
        private int virtualFlag;

        public List<DescDtosBean> getDescDtos() {
            return descDtos;
        }

        public List<String> getHeadUrls() {
            return headUrls;
        }

        public int getId() {
            return id;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public int getPointCount() {
            return pointCount;
        }

        public String getProductName() {
            return productName;
        }

        public int getVirtualFlag() {
            return virtualFlag;
        }

        public static class DescDtosBean implements Serializable {

            /**
             * Each group is a list of name and description pairs.
             */
            private List<DescListBean> descList;

            public List<DescListBean> getDescList() {
                return descList;
            }

            public static class DescListBean implements Serializable {

                private String itemDesc;
                private String itemName;

                public String getItemDesc() {
                    return itemDesc;
                }

                public String getItemName() {
                    return itemName;
                }
            }
        }
    }
}
