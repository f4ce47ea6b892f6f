/*
 * Same two-level wrapper as LiveListBean, but each entry is a tagged group with a count, a URL and
 * a list of LiveListBean entries. Both the group and its entries are Serializable, so a group with
 * its sessions can go into an Intent extra.
 */
package com.braviro.study.javaBean;

import java.io.Serializable;
import java.util.List;

public class LiveListBeanV1 {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private int liveCount;
            /**
             * liveCount is stored on its own and is not computed from this list's size anywhere
             * here.
             */
            private List<LiveListBean.DataBeanX.DataBean> liveList;
            private String liveTag;
            private String url;

            public int getLiveCount() {
                return liveCount;
            }

            public List<LiveListBean.DataBeanX.DataBean> getLiveList() {
                return liveList;
            }

            public String getLiveTag() {
                return liveTag;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
