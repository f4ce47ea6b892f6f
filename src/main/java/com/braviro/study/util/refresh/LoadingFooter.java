package com.braviro.study.util.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The footer row of a paged list: a spinner with "加载中..." while the next page loads, "没有更多了"
 * once the last page is in, and nothing at all otherwise.
 */
public class LoadingFooter extends LinearLayout {

    /**
     * Normal: idle, more pages may follow; Loading: a page request is running; TheEnd: the last
     * page is in and the footer says so; TheEnd1: the last page is in and the footer stays empty.
     */
    public enum State {
        Normal, TheEnd, Loading, TheEnd1
    }

    private State mState = State.Normal;
    private ProgressBar mProgressBar;
    private TextView mTextView;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12 dp top and bottom, e.g. 36 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                getResources().getDisplayMetrics());
        mProgressBar = new ProgressBar(context);
        LayoutParams barParams = new LayoutParams(size, size);
        // The gap between spinner and text is half the padding, 6 dp.
        barParams.rightMargin = padding / 2;
        addView(mProgressBar, barParams);
        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTextView.setTextColor(Color.parseColor("#999999"));
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // These LinearLayout params are replaced with RecyclerView ones before the adapter uses
        // the view.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts in Normal, which is collapsed.
        setState(State.Normal);
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        // Null is taken as Normal.
        mState = state == null ? State.Normal : state;
        switch (mState) {
            case Loading:
                setVisibility(VISIBLE);
                mProgressBar.setVisibility(VISIBLE);
                mTextView.setText("加载中...");
                break;
            case TheEnd:
                setVisibility(VISIBLE);
                mProgressBar.setVisibility(GONE);
                mTextView.setText("没有更多了");
                break;
            default:
                // Normal and TheEnd1 show nothing; the row collapses.
                mProgressBar.setVisibility(GONE);
                mTextView.setText("");
                // GONE, not INVISIBLE, so the row takes no height.
                setVisibility(GONE);
                break;
        }
    }

    public TextView getTextView() {
        return mTextView;
    }
}
