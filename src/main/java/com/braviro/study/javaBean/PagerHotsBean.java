/*
 * Holds only a list of CommunityHotsBean hot-list items, with no status or wrapper object.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class PagerHotsBean {

    private List<CommunityHotsBean.DataBean.HotListBean> hotList;

    public List<CommunityHotsBean.DataBean.HotListBean> getHotList() {
        return hotList;
    }
}
