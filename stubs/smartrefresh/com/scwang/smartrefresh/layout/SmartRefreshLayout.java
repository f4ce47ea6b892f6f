/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which
 * is not served here. A small working replacement built on androidx's SwipeRefreshLayout around
 * one content child (declared in the layout XML):
 * - pulling the content down starts a refresh and calls OnRefreshListener.onRefresh;
 * - when load-more is on, scrolling a RecyclerView in the content down to its end, or dragging
 *   the content up while it cannot scroll further down, calls OnLoadMoreListener.onLoadMore
 *   once, until finishLoadMore / finishLoadMoreWithNoMoreData;
 * - the "no more data" mark blocks load-more until it is cleared, or until a new pull-down
 *   refresh starts.
 * No header or footer views of the original library are provided.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // Written out in full: inside this class the simple name OnRefreshListener is
    // SwipeRefreshLayout's own nested interface.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore;
    // Set once setEnableLoadMore has been called; after that, setting a listener no longer
    // switches load-more on by itself.
    private boolean mManualLoadMore;
    private boolean mNoMoreData;
    private boolean mLoading;
    // Set once the listener has heard of the running refresh, so it hears of it only once.
    private boolean mRefreshNotified;

    // The child from the layout XML (SwipeRefreshLayout adds its own spinner view first).
    private View mContent;
    private RecyclerView mRecyclerView;
    private boolean mConstructed;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragHandled;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                requestLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                notifyRefresh();
            }
        });
        mConstructed = true;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (!refreshing) {
            mRefreshNotified = false;
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Only stops the inherited SwipeRefreshLayout spinner at once. SmartRefreshLayout instead
        // animates its header closed, and this stub has no such header.
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        // Only clears the loading flag and sets the end mark. SmartRefreshLayout also turns its
        // footer into a "no more data" footer, and this stub has no such footer.
        mLoading = false;
        mNoMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mConstructed && mContent == null) {
            mContent = child;
            hookRecyclerView(child);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            mContent = null;
            if (mRecyclerView != null) {
                mRecyclerView.removeOnScrollListener(mScrollListener);
                mRecyclerView = null;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The list may have been put into the content after inflation.
        if (mRecyclerView == null && mContent != null) {
            hookRecyclerView(mContent);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragHandled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragHandled && mDownY - ev.getY() > mTouchSlop && !canContentScrollDown()) {
                    mDragHandled = true;
                    requestLoadMore();
                }
                break;
            default:
                break;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // SwipeRefreshLayout starts refreshing when a long enough pull is released, but tells its
        // listener only after the spinner's animation; the listener is told here at once.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isRefreshing()) {
            notifyRefresh();
        }
        return handled;
    }

    private void notifyRefresh() {
        if (mRefreshNotified) {
            return;
        }
        mRefreshNotified = true;
        // A new first page is coming, so the end of the list is not known any more.
        mNoMoreData = false;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            // With no listener, the spinner closes at once. SmartRefreshLayout itself lets a
            // refresh that has no listener run for a while before finishing it.
            setRefreshing(false);
        }
    }

    private void hookRecyclerView(View view) {
        RecyclerView recyclerView = findRecyclerView(view);
        if (recyclerView != null) {
            mRecyclerView = recyclerView;
            recyclerView.addOnScrollListener(mScrollListener);
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canContentScrollDown() {
        if (mRecyclerView != null) {
            return mRecyclerView.canScrollVertically(1);
        }
        return mContent != null && mContent.canScrollVertically(1);
    }

    private void requestLoadMore() {
        if (!mEnableLoadMore || mLoadMoreListener == null || mLoading || mNoMoreData || isRefreshing()) {
            return;
        }
        mLoading = true;
        // Posted so the listener runs after the scroll or touch event that triggered it.
        post(new Runnable() {
            @Override
            public void run() {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }
}
