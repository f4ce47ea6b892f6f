/*
 * Reserves space after each list item except the last, then paints a filled bar in that space.
 * getItemOffsets adds size pixels below each item in a vertical list, or to its right in a
 * horizontal one. onDraw walks the children on screen and draws a bar of the same thickness just
 * past each child's bottom or right margin. Both methods use the same skip test, so a bar is drawn
 * only where space was reserved.
 */
package com.braviro.study.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A coloured divider between the rows (or columns) of a linear list; none after the last one.
 */
public class CommItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Compared only with LinearLayoutManager.VERTICAL; any other value is handled as horizontal.
     */
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * orientation is the list's (LinearLayoutManager.VERTICAL or HORIZONTAL), color the
     * divider's and size its thickness in pixels.
     */
    public CommItemDecoration(Context context, int orientation, int color, int size) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position gets no gap.
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // position >= count - 1 matches the last item: with 5 items, positions 0 to 3 get a gap
        // and 4 does not.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            // The gap goes only at the bottom, or at the right for a horizontal list; nothing is
            // added at the top or left.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = state.getItemCount();
        // Only attached children are visited, so bars are drawn just for the items currently laid
        // out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Same test as in getItemOffsets, so no bar is painted over an item that has no
            // reserved gap.
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The bar starts below the child's bottom margin and spans the list's width inside
                // its left and right padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                // In a horizontal list the bar starts past the right margin and spans the list's
                // height inside its top and bottom padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
