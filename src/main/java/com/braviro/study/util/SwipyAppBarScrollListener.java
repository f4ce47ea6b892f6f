package com.braviro.study.util;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Lets a pull-to-refresh layout start a pull only while its list is at the top and the app bar
 * above it is fully open, so that pulling down first opens the app bar and scrolls the list.
 */
public class SwipyAppBarScrollListener extends RecyclerView.OnScrollListener implements AppBarLayout.OnOffsetChangedListener {

    private final AppBarLayout appBarLayout;
    private final PtrFrameLayout refreshLayout;
    private final RecyclerView recyclerView;
    /**
     * The app bar counts as fully open until the first offset arrives.
     */
    private boolean appBarOpen = true;

    public SwipyAppBarScrollListener(AppBarLayout appBarLayout, PtrFrameLayout refreshLayout, RecyclerView recyclerView) {
        this.appBarLayout = appBarLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        if (appBarLayout != null) {
            appBarLayout.addOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        update();
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        update();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when the app bar is fully expanded and negative while it collapses.
        appBarOpen = verticalOffset >= 0;
        update();
    }

    private void update() {
        if (refreshLayout == null) {
            return;
        }
        // When canScrollVertically(-1) is false the list cannot move further up and so is at the
        // top. With no list, this counts as at the top.
        boolean listAtTop = recyclerView == null || !recyclerView.canScrollVertically(-1);
        refreshLayout.setEnabled(appBarOpen && listAtTop);
    }
}
