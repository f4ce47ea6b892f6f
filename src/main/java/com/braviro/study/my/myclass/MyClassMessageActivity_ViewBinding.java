/*
 * Connects the class message activity's back icon, tab bar and pager to its fields and routes
 * back-icon clicks to onViewClicked. The back view is kept in a field after binding so unbind can
 * remove its click listener as well as null the three view fields. Construction must come before
 * unbind, and unbind may run only once.
 */
package com.braviro.study.my.myclass;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.braviro.study.R;

public class MyClassMessageActivity_ViewBinding implements Unbinder {
    private MyClassMessageActivity target;

    /**
     * Holds the back view so unbind can detach the listener set in the constructor.
     */
    private View view7f0a0341;

    /**
     * Searches the decor view, so it needs the activity's content view to be set already.
     */
    public MyClassMessageActivity_ViewBinding(MyClassMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyClassMessageActivity_ViewBinding(final MyClassMessageActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once and used both for the field and for the click listener, which is why it
        // goes through findRequiredView and castView instead of one typed lookup.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a0341 = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyClassMessageActivity target = this.target;
        // Throws on a second call, because the target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removes the listener so the view no longer holds the anonymous class that references the
        // activity.
        view7f0a0341.setOnClickListener(null);
        view7f0a0341 = null;
    }
}
