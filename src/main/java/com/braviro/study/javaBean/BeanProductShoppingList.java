/*
 * Models a cart list reached through getData().getData(). Each DataBean entry has setters for most
 * of its fields, so callers can edit count, choice, fee, id, name and url in place after loading.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanProductShoppingList {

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

            private int buyCount;
            /**
             * Starts false until setisChoice changes it; both accessors keep the "is" inside their
             * names.
             */
            private boolean isChoice;
            /**
             * productAuthor is the only field in this entry without a setter.
             */
            private String productAuthor;
            private double productFee;
            private int productId;
            private String productName;
            private String url;

            public int getBuyCount() {
                return buyCount;
            }

            /**
             * Stores any int, including zero or negative counts, because no bounds are checked
             * here.
             */
            public void setBuyCount(int buyCount) {
                this.buyCount = buyCount;
            }

            public boolean getisChoice() {
                return isChoice;
            }

            public void setisChoice(boolean isChoice) {
                this.isChoice = isChoice;
            }

            public String getProductAuthor() {
                return productAuthor;
            }

            public double getProductFee() {
                return productFee;
            }

            /**
             * Setting the fee changes only this object, and nothing here recomputes any totals.
             */
            public void setProductFee(double productFee) {
                this.productFee = productFee;
            }

            public int getProductId() {
                return productId;
            }

            /**
             * productId can be changed freely, so an entry's id is not fixed after loading.
             */
            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
