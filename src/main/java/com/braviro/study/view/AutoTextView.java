/*
 * A TextSwitcher that shows one line at a time and animates from one line to the next. The
 * constructor registers the view itself as the factory, so the switcher builds its two child
 * TextViews through makeView. next() installs a matching pair of in and out animations, which the
 * following setText plays. Until next() has run, setText switches with whatever animations the
 * switcher already had.
 */
package com.braviro.study.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * A one-line ticker: each setText after next() slides the old line up and out and the new one
 * up and in.
 */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Length of each slide in milliseconds. It is set on the whole set, so the movement and the
     * fade run together.
     */
    private static final long DURATION = 400;

    private final Context mContext;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // setFactory calls makeView straight away to build the children, which is why mContext
        // must be assigned on the line before.
        setFactory(this);
    }

    @Override
    public View makeView() {
        // Each child fills the switcher and stays on one line, ending long text with an ellipsis
        // so an entry never wraps.
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return textView;
    }

    /**
     * Readies the slide-up animation for the next setText.
     */
    public void next() {
        // The incoming line starts one of its own heights below (fromY 1) and fades in as it rises
        // into place. The outgoing line rises one height above (toY -1) while fading out.
        setInAnimation(slide(1f, 0f, 0f, 1f));
        setOutAnimation(slide(0f, -1f, 1f, 0f));
    }

    private AnimationSet slide(float fromY, float toY, float fromAlpha, float toAlpha) {
        // true makes the translation and the fade share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, fromY,
                TranslateAnimation.RELATIVE_TO_SELF, toY));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(DURATION);
        return set;
    }
}
