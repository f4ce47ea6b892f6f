/*
 * ViewPager that, while scrolling is disabled, consumes move events where the finger goes left of
 * the last accepted x, so the drag never reaches the pager and it cannot be swiped on to the next
 * page. When such a leftward gesture ends, it shows a toast asking the user to answer first.
 */
package com.braviro.study.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.tencent.qcloud.tuicore.util.ToastUtil;

public class CanotSlidingViewpager extends ViewPager {

    /**
     * Starts false, so the restriction is active until setScrollble(true) passes every event
     * straight through.
     */
    private boolean isCanScroll = false;
    private float beforeX;

    public CanotSlidingViewpager(Context context) {
        super(context);
    }

    public CanotSlidingViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (isCanScroll) {
            return super.dispatchTouchEvent(ev);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // 禁止向右滑
                    if (ev.getX() - beforeX < 0) {
                        return true;     // true表示消费了此事件！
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
                    // 超出范围的向右滑，进行提示
                    if (ev.getX() - beforeX < 0) {
                        ToastUtil.toastShortMessage("请先答题");
                    }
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
}
