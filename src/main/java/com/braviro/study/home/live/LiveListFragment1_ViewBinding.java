/*
 * Stores eight views on the fragment; only the search button gets a click handler, and its view is
 * also kept here so unbind can detach that handler. Unbind nulls the fragment's fields and removes
 * the handler, and it can run only once.
 */
package com.braviro.study.home.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the fragment's views by id and routes its clickable views to onViewClicked. Every view is
 * required, so a layout without one of these ids fails at bind time.
 */
public class LiveListFragment1_ViewBinding implements Unbinder {
    private LiveListFragment1 target;

    /**
     * Kept apart from target.tvSearch so unbind can still reach the view after the fragment's
     * field is cleared.
     */
    private View tvSearchView;

    public LiveListFragment1_ViewBinding(final LiveListFragment1 target, View source) {
        this.target = target;

        View view;
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", ClearableEditTextToLogin.class);
        // Found as a plain View first so the same reference serves the cast to TextView and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        // The debouncing listener drops a repeated tap that follows the first too quickly, so a
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LiveListFragment1 target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.refresh = null;
        target.rvType = null;
        target.noDataIv = null;
        target.tvTip = null;
        target.tvNoData = null;
        target.edSearch = null;
        target.tvSearch = null;

        // Removing the listener drops its captured reference to the fragment, which would
        // otherwise stay reachable through the view.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
