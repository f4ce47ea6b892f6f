package com.braviro.study.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * TextView settings applied over a whole view tree.
 */
public class TextViewUtils {

    private TextViewUtils() {
    }

    /**
     * Turns horizontal scrolling off for every TextView under view, so that each one wraps its
     * text at its own width: a view drawn into a bitmap then shows all of its text.
     */
    public static void setHorizontallyScrolling(View view) {
        // A TextView is handled as a leaf. Views that are neither text nor groups are left alone.
        if (view instanceof TextView) {
            ((TextView) view).setHorizontallyScrolling(false);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recurses into each child, so nested groups at any depth are reached.
            for (int i = 0; i < group.getChildCount(); i++) {
                setHorizontallyScrolling(group.getChildAt(i));
            }
        }
    }
}
