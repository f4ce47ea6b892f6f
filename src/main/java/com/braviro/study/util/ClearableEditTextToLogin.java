/*
 * Keeps the clear icon in the right compound-drawable slot only while the field has focus and
 * holds text. Focus changes and text changes each recompute that through setClearIconVisible. A
 * touch release inside the icon's column empties the field, and the text watcher then hides the
 * icon again.
 */
package com.braviro.study.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit field with a clear button at its right end, shown while the field has focus and text;
 * a tap on it empties the field. The button is the layout's drawableRight, or the platform's
 * clear icon when the layout sets none.
 */
public class ClearableEditTextToLogin extends AppCompatEditText {

    /**
     * The icon put in the right slot. init sets its bounds once, because setCompoundDrawables
     * draws a drawable with the bounds it already has, and empty bounds would draw nothing.
     */
    private Drawable clearDrawable;
    /**
     * Mirrors the last focus change, so text set while the field is unfocused does not bring the
     * icon up.
     */
    private boolean hasFocus;

    public ClearableEditTextToLogin(Context context) {
        this(context, null);
    }

    public ClearableEditTextToLogin(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditTextToLogin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            // The fallback icon is a square 1.2 times the text size; for example, 40 px text gives
            // a 48 px icon.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        } else if (clearDrawable.getBounds().isEmpty()) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // Starts hidden, so even a drawableRight from the layout shows only once focus and text
        // allow it.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFocus = focused;
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts, and only while the icon is showing, because a hidden icon leaves
        // the right slot null.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit column runs from where the right compound padding starts to the inner edge
            // of the plain right padding. For example, width 600, total right padding 80 and right
            // padding 20 accept x strictly between 520 and 580.
            int iconLeft = getWidth() - getTotalPaddingRight();
            boolean onIcon = event.getX() > iconLeft && event.getX() < getWidth() - getPaddingRight();
            if (onIcon) {
                // Emptying the text fires onTextChanged with length 0, which hides the icon;
                // returning true keeps this release from reaching the base class.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Swaps only the right slot and passes the other three drawables back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
