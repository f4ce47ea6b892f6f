/*
 * Points PointsPayFailActivity's fields at the views in its layout and attaches debounced click
 * listeners that forward to the activity's onViewClicked. unbind undoes both. Between construction
 * and unbind, the binding holds the activity and the three clickable views. unbind can run only
 * once: a second call finds target cleared and throws.
 */
package com.braviro.study.pointshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;

/**
 * Binds the activity's views by id and routes its clickable views to onViewClicked. Every view is
 * required, so a layout without one of these ids fails at bind time.
 */
public class PointsPayFailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null again afterwards, so it also marks whether
     * bindings are still in place.
     */
    private PointsPayFailActivity target;

    /**
     * These references are kept only so that unbind can remove the listener set on each clickable
     * view.
     */
    private View ivGoBackView;
    private View tvOrderView;
    private View tvReturnHomeView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public PointsPayFailActivity_ViewBinding(PointsPayFailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PointsPayFailActivity_ViewBinding(final PointsPayFailActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup feeds both the field and the click listener. The description string is
        // what the failure message names if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'onViewClicked'");
        target.ivGoBack = Utils.castView(view, R.id.iv_go_back, "field 'ivGoBack'", ImageView.class);
        ivGoBackView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.tvTipText = Utils.findRequiredViewAsType(source, R.id.tv_tip_text, "field 'tvTipText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
        target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
        tvOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_return_home, "field 'tvReturnHome' and method 'onViewClicked'");
        target.tvReturnHome = Utils.castView(view, R.id.tv_return_home, "field 'tvReturnHome'", TextView.class);
        tvReturnHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field nulled first, so a repeated unbind fails
        // with IllegalStateException instead of touching views that were already cleared.
        PointsPayFailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoBack = null;
        target.tvTitle = null;
        target.tvTip = null;
        target.tvText = null;
        target.tvTipText = null;
        target.tvOrder = null;
        target.tvReturnHome = null;
        target.rlTitle = null;
        target.rlBg = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners, which point back to the activity.
        ivGoBackView.setOnClickListener(null);
        ivGoBackView = null;
        tvOrderView.setOnClickListener(null);
        tvOrderView = null;
        tvReturnHomeView.setOnClickListener(null);
        tvReturnHomeView = null;
    }
}
