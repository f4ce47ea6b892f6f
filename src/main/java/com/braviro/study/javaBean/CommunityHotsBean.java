/*
 * Only the nested HotListBean carries fields. CommunityHotsBean and DataBean declare none and
 * serve as the enclosing names for CommunityHotsBean.DataBean.HotListBean.
 */
package com.braviro.study.javaBean;

public class CommunityHotsBean {

    public static class DataBean {

        public static class HotListBean {

            private int id;
            /**
             * isHot is an int flag, not a boolean.
             */
            private int isHot;
            private String name;

            public int getId() {
                return id;
            }

            public int getIsHot() {
                return isHot;
            }

            public String getName() {
                return name;
            }
        }
    }
}
