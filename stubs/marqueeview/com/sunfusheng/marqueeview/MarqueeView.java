/*
 * Stand-in for MarqueeView (com.sunfusheng.marqueeview.MarqueeView), which is not served here. A
 * small working replacement: a ViewFlipper with one single-line TextView per message, which
 * slides the next message up every three seconds while flipping. startWithList replaces the
 * messages (a CharSequence is shown as it is, anything else by its toString) and starts
 * flipping when there is more than one; startFlipping and stopFlipping are ViewFlipper's own.
 * It reads no attributes of its own from the layout.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {
    private static final int INTERVAL = 3000;
    /**
     * The library's default animation lasts 1000 ms.
     */
    private static final int ANIM_DURATION = 500;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /** Shows the messages one after another, from the first. */
    public <T> void startWithList(List<T> messages) {
        stopFlipping();
        removeAllViews();
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (T message : messages) {
            // Plain TextView defaults; the library's items default to white 14sp text.
            TextView text = new TextView(getContext());
            text.setText(message instanceof CharSequence ? (CharSequence) message : String.valueOf(message));
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            addView(text, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setDisplayedChild(0);
        if (messages.size() > 1) {
            startFlipping();
        }
    }

    private static Animation slide(float fromYFraction, float toYFraction) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYFraction, Animation.RELATIVE_TO_SELF, toYFraction);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }
}
