/*
 * Stand-in for SmartRefreshLayout's OnLoadMoreListener
 * (com.scwang.smartrefresh.layout.listener.OnLoadMoreListener), which that library does not serve
 * here. Called when load-more is on and the content is scrolled or dragged past its end.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
