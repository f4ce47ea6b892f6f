/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface
 * (com.scwang.smartrefresh.layout.api.RefreshLayout), which that library does not serve here.
 * Only the members the app calls: the finish calls, the no-more-data flag, the load-more switch
 * and the listener setters. SmartRefreshLayout in this folder implements it.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    /** Ends a running refresh: the spinner goes away. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more; further load-more is allowed. */
    RefreshLayout finishLoadMore();

    /** Ends a running load-more and marks the list as complete: no further load-more fires. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Sets or clears the "no more data" mark that blocks load-more. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Turns load-more on or off. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Sets one listener for both the pull-down refresh and the load-more. */
    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);
}
