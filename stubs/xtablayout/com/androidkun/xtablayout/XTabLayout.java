/*
 * Stand-in for XTabLayout (com.androidkun.xtablayout.XTabLayout), which is not served here. The
 * app only calls setupWithViewPager, getChildAt(0) (the LinearLayout that holds the tabs) and
 * setVisibility, all of which material's TabLayout already does, so this is that TabLayout under
 * the name the app imports. In layouts it takes material's tab attributes (app:tabMode,
 * app:tabIndicatorColor, ...).
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
