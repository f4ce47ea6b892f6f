/*
 * Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener
 * (com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener), which that library does not
 * serve here. One listener for the pull-down refresh and for the load-more at the end of the
 * content.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
