/*
 * Connects PointsShopListActivity to its layout through the ButterKnife Unbinder contract. The
 * constructor finds each required view by id under a root view, casts it to the field's type and
 * stores it in the activity's field. Six of these views also get a debouncing click listener that
 * forwards to the activity's onViewClicked, and those views are kept here so that unbind can
 * remove the listeners. unbind may run only once; it clears the activity's view fields and
 * detaches the listeners.
 */
package com.braviro.study.pointshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointsShopListActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views; unbind sets this to null, which marks the binding as
     * cleared.
     */
    private PointsShopListActivity target;

    /**
     * The views that carry click listeners, kept only so unbind can detach them.
     */
    private View viewIvBack;
    private View viewLlSelectOrder;
    private View viewRlOrderDesc;
    private View viewLlCanExchange;
    private View viewRlComprehensive;
    private View viewRlOrderAsce;

    /**
     * Uses the window's decor view as the root, so each id is searched for in the activity's whole
     * content.
     */
    public PointsShopListActivity_ViewBinding(PointsShopListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PointsShopListActivity_ViewBinding(final PointsShopListActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Each of the six clickable views gets its own debouncing listener, but all of them
        // forward to the same onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_order, "field 'llSelectOrder' and method 'onViewClicked'");
        target.llSelectOrder = Utils.castView(view, R.id.ll_select_order, "field 'llSelectOrder'", LinearLayout.class);
        viewLlSelectOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are only looked up and cast; a missing id or a wrong type
        // throws here, during construction.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.tvComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
        target.ivMark1 = Utils.findRequiredViewAsType(source, R.id.iv_mark_1, "field 'ivMark1'", ImageView.class);
        target.tvOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_desc, "field 'tvOrderDesc'", TextView.class);
        target.ivMark2 = Utils.findRequiredViewAsType(source, R.id.iv_mark_2, "field 'ivMark2'", ImageView.class);
        target.tvOrderAsce = Utils.findRequiredViewAsType(source, R.id.tv_order_asce, "field 'tvOrderAsce'", TextView.class);
        target.ivMark3 = Utils.findRequiredViewAsType(source, R.id.iv_mark_3, "field 'ivMark3'", ImageView.class);
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        target.ivCanExchange = Utils.findRequiredViewAsType(source, R.id.iv_can_exchange, "field 'ivCanExchange'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_can_exchange, "field 'llCanExchange' and method 'onViewClicked'");
        target.llCanExchange = Utils.castView(view, R.id.ll_can_exchange, "field 'llCanExchange'", LinearLayout.class);
        viewLlCanExchange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_comprehensive, "field 'rlComprehensive' and method 'onViewClicked'");
        target.rlComprehensive = Utils.castView(view, R.id.rl_comprehensive, "field 'rlComprehensive'", RelativeLayout.class);
        viewRlComprehensive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order_desc, "field 'rlOrderDesc' and method 'onViewClicked'");
        target.rlOrderDesc = Utils.castView(view, R.id.rl_order_desc, "field 'rlOrderDesc'", RelativeLayout.class);
        viewRlOrderDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order_asce, "field 'rlOrderAsce' and method 'onViewClicked'");
        target.rlOrderAsce = Utils.castView(view, R.id.rl_order_asce, "field 'rlOrderAsce'", RelativeLayout.class);
        viewRlOrderAsce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored as a plain View, so no cast is needed.
        target.selectPopEmptyView = Utils.findRequiredView(source, R.id.select_pop_empty_view, "field 'selectPopEmptyView'");
        target.tvSortStatus = Utils.findRequiredViewAsType(source, R.id.tv_sort_status, "field 'tvSortStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        PointsShopListActivity target = this.target;
        // A second call throws, because the first call has already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views; the activity's posted callbacks check
        // refresh, noDataIv and recycleView for null before using them.
        target.ivBack = null;
        target.llSelectOrder = null;
        target.recycleView = null;
        target.refresh = null;
        target.tvComprehensive = null;
        target.ivMark1 = null;
        target.tvOrderDesc = null;
        target.ivMark2 = null;
        target.tvOrderAsce = null;
        target.ivMark3 = null;
        target.llSelect = null;
        target.noDataIv = null;
        target.ivCanExchange = null;
        target.llCanExchange = null;
        target.tvPoints = null;
        target.rlComprehensive = null;
        target.rlOrderDesc = null;
        target.rlOrderAsce = null;
        target.selectPopEmptyView = null;
        target.tvSortStatus = null;

        // Removing the listeners stops a later click from calling onViewClicked on the released
        // activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlSelectOrder.setOnClickListener(null);
        viewLlSelectOrder = null;
        viewLlCanExchange.setOnClickListener(null);
        viewLlCanExchange = null;
        viewRlComprehensive.setOnClickListener(null);
        viewRlComprehensive = null;
        viewRlOrderDesc.setOnClickListener(null);
        viewRlOrderDesc = null;
        viewRlOrderAsce.setOnClickListener(null);
        viewRlOrderAsce = null;
    }
}
