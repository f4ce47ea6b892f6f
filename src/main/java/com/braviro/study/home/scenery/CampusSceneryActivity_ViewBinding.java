/*
 * Wires the activity's back button, tab layout and pager to their views and routes back-button
 * clicks to onViewClicked. The one-argument constructor uses the window's decor view as the search
 * root. unbind nulls the fields and removes the click listener; the clicked view is kept in
 * ivGoBackView only so it can be detached.
 */
package com.braviro.study.home.scenery;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.braviro.study.R;

public class CampusSceneryActivity_ViewBinding implements Unbinder {
    private CampusSceneryActivity target;

    private View ivGoBackView;

    public CampusSceneryActivity_ViewBinding(CampusSceneryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CampusSceneryActivity_ViewBinding(final CampusSceneryActivity target, View source) {
        this.target = target;

        View view;
        // The lookup is done once and reused both for the field and for the click listener.
        view = Utils.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'onViewClicked'");
        target.ivGoBack = Utils.castView(view, R.id.iv_go_back, "field 'ivGoBack'", ImageView.class);
        ivGoBackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CampusSceneryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoBack = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Detaches the listener so the view stops holding a reference back to the activity.
        ivGoBackView.setOnClickListener(null);
        ivGoBackView = null;
    }
}
