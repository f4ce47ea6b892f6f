package com.braviro.study.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swipe to the next page can be turned off (setCanScrollRight(false)), e.g.
 * until the current question is answered. Swiping back and setCurrentItem still work.
 */
public class CustomViewPager extends ViewPager {

    private boolean canScrollRight = true;
    private float downX;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScrollRight(boolean canScrollRight) {
        this.canScrollRight = canScrollRight;
    }

    /**
     * True while a drag moves the finger leftwards (towards the next page) and that is off.
     */
    private boolean blocked(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each later move is compared with this starting point, not with the previous move.
            downX = ev.getX();
            return false;
        }
        // Only moves are stopped. ACTION_DOWN and ACTION_UP still reach the pager so it can settle
        // on a page, and a drag to the right stays allowed.
        return !canScrollRight && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() < downX;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (blocked(ev)) {
            // Not intercepting leaves the gesture with the child view.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (blocked(ev)) {
            // Consumes the move without passing it on, so the pager does not scroll.
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
