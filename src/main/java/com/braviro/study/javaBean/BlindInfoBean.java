/*
 * Holds a blind-box lottery reply: under data sit the lottery itself, a point count and a product
 * list. Each getter returns the stored object directly, so getData(), getBlindLottery() and
 * getProductList() can each return null when that part was never set, and callers must check every
 * step of the chain.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BlindInfoBean {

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

        private BlindLotteryBean blindLottery;
        private int pointCount;
        private List<ProductListBean> productList;

        public BlindLotteryBean getBlindLottery() {
            return blindLottery;
        }

        public int getPointCount() {
            return pointCount;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public static class BlindLotteryBean {

            private String blindDesc;
            private String blindName;
            /**
             * Start and end times are long Unix values; this class does not fix the unit, seconds
             * or milliseconds, so check it before comparing them with the current time.
             */
            private long endDateUnix;
            private long startDateUnix;

            public String getBlindDesc() {
                return blindDesc;
            }

            public String getBlindName() {
                return blindName;
            }

            public long getEndDateUnix() {
                return endDateUnix;
            }

            public long getStartDateUnix() {
                return startDateUnix;
            }
        }

        public static class ProductListBean {

            private List<String> headUrls;

            public List<String> getHeadUrls() {
                return headUrls;
            }
        }
    }
}
