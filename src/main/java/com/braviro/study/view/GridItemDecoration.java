package com.braviro.study.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of space pixels between the cells of a grid, none at its outer edges.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public GridItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Under any other layout manager, each item counts as its own row in a single column.
        int spanCount = 1;
        int column = 0;
        int row = position;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            spanCount = manager.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
            // Span index and span group, so an item spanning several columns is placed by its
            // first column.
            column = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
        }
        // Each cell gives up the same total width, so the cells stay equally wide.
        outRect.left = column * space / spanCount;
        // With space 30 and 3 columns, the lefts are 0, 10, 20 and the rights are 20, 10, 0, so
        // each cell gives up 20.
        outRect.right = space - (column + 1) * space / spanCount;
        // Space above every row but the first, so the grid has no gap at its top.
        outRect.top = row > 0 ? space : 0;
    }
}
