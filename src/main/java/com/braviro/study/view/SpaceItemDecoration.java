package com.braviro.study.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of space pixels between neighbouring cells of a grid (or rows of a list), none at its
 * outer edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position; its offsets stay zero.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % spanCount;
        // Each cell gives up part of the gap so neighbours add up to space. With 3 columns and
        // space 12, lefts are 0, 4, 8 and rights 8, 4, 0: inner gaps are 12, outer edges 0.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Only cells below the first row get a top gap, so the top edge has none.
        outRect.top = position >= spanCount ? space : 0;
    }
}
