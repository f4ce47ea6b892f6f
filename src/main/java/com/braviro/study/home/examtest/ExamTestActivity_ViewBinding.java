/*
 * Connects an ExamTestActivity to its views. Every bound field is found by id and cast to its
 * declared type, and five views also get a debouncing click listener that calls the activity's
 * onViewClicked. All binding happens in the constructor. unbind clears the fields and listeners
 * and may be called only once.
 */
package com.braviro.study.home.examtest;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.CustomViewPager;

public class ExamTestActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private ExamTestActivity target;

    private View viewBtnBack;
    private View viewTvTitle;
    private View viewListRv;
    private View viewLlCollection2;
    private View viewLlHandin;

    /**
     * Uses the window's decor view as the root, so setContentView must run first or the required
     * lookups throw.
     */
    public ExamTestActivity_ViewBinding(ExamTestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing from source or has the wrong type; the
     * quoted text names the field or method that needed it.
     */
    public ExamTestActivity_ViewBinding(final ExamTestActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found untyped, cast into its field, saved for unbind, and then
        // given a listener that forwards the click.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTvTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pager also gets a click listener, so its clicks reach onViewClicked like the
        // buttons'.
        view = Utils.findRequiredView(source, R.id.list_rv, "field 'listRv' and method 'onViewClicked'");
        target.listRv = Utils.castView(view, R.id.list_rv, "field 'listRv'", CustomViewPager.class);
        viewListRv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views get a typed lookup and no listener.
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        target.ivCollection2 = Utils.findRequiredViewAsType(source, R.id.iv_collection2, "field 'ivCollection2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_collection2, "field 'llCollection2' and method 'onViewClicked'");
        target.llCollection2 = Utils.castView(view, R.id.ll_collection2, "field 'llCollection2'", LinearLayout.class);
        viewLlCollection2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivHandin = Utils.findRequiredViewAsType(source, R.id.iv_handin, "field 'ivHandin'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_handin, "field 'llHandin' and method 'onViewClicked'");
        target.llHandin = Utils.castView(view, R.id.ll_handin, "field 'llHandin'", LinearLayout.class);
        viewLlHandin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ExamTestActivity target = this.target;
        // A second unbind throws here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.listRv = null;
        target.noDataIv = null;
        target.ivCollection2 = null;
        target.llCollection2 = null;
        target.ivHandin = null;
        target.llHandin = null;
        target.llBottom = null;

        // Each listener captures the activity, so it is removed before the view handle is dropped,
        // leaving the views no path back to the activity.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewListRv.setOnClickListener(null);
        viewListRv = null;
        viewLlCollection2.setOnClickListener(null);
        viewLlCollection2 = null;
        viewLlHandin.setOnClickListener(null);
        viewLlHandin = null;
    }
}
