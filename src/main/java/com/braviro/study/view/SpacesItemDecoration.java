/*
 * Gives each card of a StaggeredGridLayoutManager list offsets that make the outer margins and the
 * gap between the two columns equal to space. Each card gives half the gap on its inner side and
 * the full space on its outer side.
 */
package com.braviro.study.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing for a two-column staggered card list: space pixels at both outer sides, between the
 * columns and below each card.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.bottom = space;
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // Span 0 is the left column, and any other non-full-span card is treated as the right
            // column, which fits a two-column layout. Full-span cards keep space/2 on both sides.
            // With an odd space such as 15, the column gap is 7+7 = 14.
            if (!params.isFullSpan() && params.getSpanIndex() == 0) {
                outRect.left = space;
            } else if (!params.isFullSpan()) {
                outRect.right = space;
            }
        }
    }
}
