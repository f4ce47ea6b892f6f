/*
 * Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener
 * (com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener), which that library does not
 * serve here. One listener for the pull-down refresh and for the load-more at the end of the
 * content.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
