/*
 * ViewPager whose drags can be blocked by direction while scrolling is disabled. A move is
 * consumed here, and never reaches the pager, when its horizontal step from the last accepted x
 * runs in a blocked direction; all other events pass through. setScrollble(true) removes every
 * restriction.
 */
package com.braviro.study.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CanotSlidingViewpager2 extends ViewPager {

    private boolean isCanScroll = false;
    /**
     * When true, moves with x increasing (finger travelling right) are consumed.
     */
    private boolean canLeft = false;
    /**
     * When true, moves with x decreasing (finger travelling left) are consumed; with both flags
     * set, every horizontal move is blocked.
     */
    private boolean canRight = false;
    private float beforeX;

    public CanotSlidingViewpager2(Context context) {
        super(context);
    }

    public CanotSlidingViewpager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (isCanScroll) {
            return super.dispatchTouchEvent(ev);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // With beforeX at 200 and x at 230, dx is 30, which is blocked only if canLeft
                    // is set; a consumed move leaves beforeX at 200.
                    float dx = ev.getX() - beforeX;
                    if (canRight && dx < 0) {
                        return true;
                    }

                    if (canLeft && dx > 0) {
                        return true;
                    }

                    beforeX = ev.getX();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
                case MotionEvent.ACTION_DOWN:
                    beforeX = ev.getX();
                    break;
                case MotionEvent.ACTION_HOVER_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isScrollble() {
        return isCanScroll;
    }

    public void setScrollble(boolean scrollble) {
        isCanScroll = scrollble;
    }

    public void setCanRight(boolean canRight) {
        this.canRight = canRight;
    }

    public void setCanLeft(boolean canLeft) {
        this.canLeft = canLeft;
    }
}
