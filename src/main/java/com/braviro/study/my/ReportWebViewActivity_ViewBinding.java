/*
 * Binds the report screen's views from a root view into the activity's fields and sends clicks on
 * both image buttons to the activity's onClick, then undoes both on unbind. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor resolves each
 * id in turn, and Butterknife throws if an id is absent or the view has the wrong type. The two
 * clickable views are also kept in this object, so unbind can still detach their listeners after
 * it has nulled the activity's fields.
 */
package com.braviro.study.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ReportWebViewActivity_ViewBinding implements Unbinder {
    private ReportWebViewActivity target;

    /**
     * Held here as well as in the activity, because unbind nulls the activity's fields before it
     * removes these listeners.
     */
    private View btnBackView;
    private View btnActionView;

    public ReportWebViewActivity_ViewBinding(ReportWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportWebViewActivity_ViewBinding(final ReportWebViewActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        // The debouncing listener drops a second click that arrives too soon after the first
        // before it calls doClick, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title and web view are looked up by type only, with no listener, so unbind never
        // needs to keep them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'onClick'");
        target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", ImageView.class);
        btnActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mywebview = Utils.findRequiredViewAsType(source, R.id.mywebview, "field 'mywebview'", WebView.class);
    }

    @Override
    public void unbind() {
        ReportWebViewActivity target = this.target;
        // target doubles as the bound flag, so a second unbind call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.btnAction = null;
        target.mywebview = null;

        // Removing the listeners drops the anonymous classes, which hold the activity through the
        // captured final target.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnActionView.setOnClickListener(null);
        btnActionView = null;
    }
}
