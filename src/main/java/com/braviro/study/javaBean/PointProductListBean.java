/*
 * Product list for a points shop: a status and a data object holding a list of product entries.
 * Each entry holds an id, a name, a level name, an original price as a double, a point cost, a
 * bought count, a total count and a list of head image URLs.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class PointProductListBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DtosBean> dtos;

        public List<DtosBean> getDtos() {
            return dtos;
        }

        public static class DtosBean {

            private int buyCount;
            private List<String> headUrls;
            private int id;
            private String levelName;
            /**
             * A double here, while PointsGoodsDetailBean keeps its oriPrice as a String, so a
             * value from one needs converting before it can be stored in the other.
             */
            private double oriPrice;
            private int pointCount;
            private String productName;
            private int totalCount;

            public int getBuyCount() {
                return buyCount;
            }

            public List<String> getHeadUrls() {
                return headUrls;
            }

            public int getId() {
                return id;
            }

            public String getLevelName() {
                return levelName;
            }

            public double getOriPrice() {
                return oriPrice;
            }

            public int getPointCount() {
                return pointCount;
            }

            public String getProductName() {
                return productName;
            }

            public int getTotalCount() {
                return totalCount;
            }
        }
    }
}
