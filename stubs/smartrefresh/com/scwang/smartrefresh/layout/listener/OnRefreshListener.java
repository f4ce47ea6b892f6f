/*
 * Stand-in for SmartRefreshLayout's OnRefreshListener
 * (com.scwang.smartrefresh.layout.listener.OnRefreshListener), which that library does not serve
 * here. Called when the user pulls the content down far enough to start a refresh.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
