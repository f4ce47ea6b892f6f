/*
 * Connects the message fragment's search box, search button, list, refresh layout and empty image
 * to its fields inside the fragment's inflated view. The search button's clicks are routed to
 * onViewClicked, and the button is kept so unbind can detach that listener. unbind nulls all five
 * fields, and the fragment calls it from onDestroyView, after which a late network callback finds
 * those fields null. A second unbind throws.
 */
package com.braviro.study.my.myclass;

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

public class MyClassMessageFragment_ViewBinding implements Unbinder {
    private MyClassMessageFragment target;

    /**
     * Holds the search button so unbind can remove the listener attached to it.
     */
    private View view7f0a08a3;

    /**
     * Takes the fragment's inflated view as the search root, since a fragment has no window of its
     * own; every id must be inside that view.
     */
    public MyClassMessageFragment_ViewBinding(final MyClassMessageFragment target, View source) {
        this.target = target;

        View view;
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", ClearableEditTextToLogin.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view7f0a08a3 = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, which keeps a fast double tap from starting two searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyClassMessageFragment target = this.target;
        // A second call throws, because the first one has already nulled the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edSearch = null;
        target.tvSearch = null;
        target.recycleView = null;
        target.refresh = null;
        target.noDataIv = null;

        // Detaches the listener that references the fragment, then drops the stored view.
        view7f0a08a3.setOnClickListener(null);
        view7f0a08a3 = null;
    }
}
