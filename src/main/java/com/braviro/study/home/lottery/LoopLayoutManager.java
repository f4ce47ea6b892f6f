/*
 * Lays out a horizontal strip for RecyclerView in which positions wrap around, so scrolling right
 * past the last item shows the first again and scrolling left from the first shows the last.
 * onLayoutChildren fills the visible width starting from the first child on screen, and
 * scrollHorizontallyBy adds views at the edge being revealed before shifting all children and
 * recycling those that left the view. Both rely on addAt keeping the children ordered left to
 * right, so child 0 is always the leftmost and the last child the rightmost.
 */
package com.braviro.study.home.lottery;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the items out in one horizontal row that never ends: after the last item comes the first
 * again, in both directions, so the strip can be scrolled forever.
 */
public class LoopLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items there is nothing to wrap to, and the modulo steps below would divide by
        // zero.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // Pre-layout is skipped, so no predictive item animations are run.
        if (state.isPreLayout()) {
            return;
        }
        int left = getPaddingLeft();
        int position = 0;
        // A re-layout keeps the first visible item and its offset, so a data change does not jump
        // the strip back to item 0; the modulo keeps the position valid if the count shrank, and
        // max guards against NO_POSITION (-1).
        if (getChildCount() > 0) {
            View first = getChildAt(0);
            left = getDecoratedLeft(first);
            position = Math.max(getPosition(first), 0) % getItemCount();
        }
        detachAndScrapAttachedViews(recycler);
        int end = getWidth() - getPaddingRight();
        // Fills left to right up to the inner right edge, placing at least one view even while the
        // width is still 0. Width 1000 with items 300 wide from 0 places views at 0, 300, 600 and
        // 900, then stops at 1200.
        while (left < end || getChildCount() == 0) {
            left += addAt(recycler, position, left, false);
            position = (position + 1) % getItemCount();
            // Caps the fill at four times the item count plus 8 views, 20 for 3 items, as a stop
            // for very narrow items.
            if (getChildCount() > getItemCount() * 4 + 8) {
                break;
            }
        }
    }

    /**
     * Adds the item at position with its left (or, when before is true, right) edge at x and
     * returns its width.
     */
    private int addAt(RecyclerView.Recycler recycler, int position, int x, boolean before) {
        View view = recycler.getViewForPosition(position);
        if (before) {
            // Inserting at index 0 keeps child order matching screen order when the strip grows
            // leftwards.
            addView(view, 0);
        } else {
            addView(view);
        }
        measureChildWithMargins(view, 0, 0);
        int width = getDecoratedMeasuredWidth(view);
        int height = getDecoratedMeasuredHeight(view);
        int top = getPaddingTop();
        if (before) {
            layoutDecoratedWithMargins(view, x - width, top, x, top + height);
        } else {
            layoutDecoratedWithMargins(view, x, top, x + width, top + height);
        }
        // At least 1 so the fill loops always advance, even when an item measures 0 wide.
        return Math.max(width, 1);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || getItemCount() == 0 || dx == 0) {
            return 0;
        }
        int count = getItemCount();
        // Positive dx moves content left, so the gap opens on the right: with width 1000, last
        // right edge 1050 and dx 100, 950 falls short and the next position is added at 1050.
        if (dx > 0) {
            View last = getChildAt(getChildCount() - 1);
            int right = getDecoratedRight(last);
            int position = getPosition(last);
            while (right - dx < getWidth() - getPaddingRight()) {
                position = (position + 1) % count;
                right += addAt(recycler, position, right, false);
            }
        } else {
            View first = getChildAt(0);
            int left = getDecoratedLeft(first);
            int position = getPosition(first);
            while (left - dx > getPaddingLeft()) {
                // Wraps backwards: from position 0 with 5 items this gives 4.
                position = (position - 1 + count) % count;
                left -= addAt(recycler, position, left, true);
            }
        }
        offsetChildrenHorizontal(-dx);
        recycleOutside(recycler);
        // The whole dx is always consumed, so the strip never stops at an end.
        return dx;
    }

    private void recycleOutside(RecyclerView.Recycler recycler) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            // Children wholly outside 0..getWidth() are recycled; the loop walks backwards because
            // each removal shifts the later indices.
            if (getDecoratedRight(child) < 0 || getDecoratedLeft(child) > getWidth()) {
                removeAndRecycleView(child, recycler);
            }
        }
    }
}
