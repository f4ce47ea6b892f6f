/*
 * Fills MyStudyTaskActivity's seven view fields from a view tree and wires iv_back to the
 * activity's onViewClicked. In unbind it nulls the fields and removes that listener.
 */
package com.braviro.study.my.myclass;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
public class MyStudyTaskActivity_ViewBinding implements Unbinder {
    private MyStudyTaskActivity target;

    /**
     * Kept apart from target.ivBack so that unbind can still reach the clicked view and detach its
     * listener after the activity's fields are cleared.
     */
    private View ivBackView;

    public MyStudyTaskActivity_ViewBinding(MyStudyTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyStudyTaskActivity_ViewBinding(final MyStudyTaskActivity target, View source) {
        this.target = target;

        View view;
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        // Found untyped first and cast afterwards, so the error text can name both the field and
        // the click method that depend on this id.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops clicks that arrive before a re-enable posted to the main
        // thread has run. A fast double tap therefore calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip_, "field 'tvTip'", TextView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.txTip = Utils.findRequiredViewAsType(source, R.id.tx_tip, "field 'txTip'", TextView.class);
    }

    @Override
    public void unbind() {
        MyStudyTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBg = null;
        target.ivBack = null;
        target.rlTitle = null;
        target.llTip = null;
        target.tvTip = null;
        target.frameLayout = null;
        target.txTip = null;

        // Without removing the listener, the view would keep a reference to the anonymous class,
        // and through it to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
