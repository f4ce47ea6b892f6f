/*
 * Wires the activity's layout to its fields and its click handler, and later undoes that wiring.
 * The constructor looks up each required view by id, casts it and stores it in the activity. The
 * five clickable views also get a debouncing listener that forwards to onViewClicked, and they are
 * kept here so that unbind can detach those listeners. unbind clears every bound field and every
 * listener, and a second call throws.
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

public class ExchangePointsShopListActivity_ViewBinding implements Unbinder {
  private ExchangePointsShopListActivity target;

  /**
   * These five fields hold the clickable views so that unbind can still reach them after the
   * activity's own fields have been nulled.
   */
  private View ivBackView;

  private View llSelectOrderView;

  private View rlComprehensiveView;

  private View rlOrderDescView;

  private View rlOrderAsceView;

  public ExchangePointsShopListActivity_ViewBinding(ExchangePointsShopListActivity target) {
    // Binds against the window's decor view, so it must run after setContentView has inflated the
    // layout, which is the order onCreate uses before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangePointsShopListActivity_ViewBinding(final ExchangePointsShopListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws right away if the view is not an ImageView, instead of the wrong type
    // failing later when it is used.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap on back or on a sort option calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_order, "field 'llSelectOrder' and method 'onViewClicked'");
    target.llSelectOrder = Utils.castView(view, R.id.ll_select_order, "field 'llSelectOrder'", LinearLayout.class);
    llSelectOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are found and cast in a single step.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.tvComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
    target.ivMark1 = Utils.findRequiredViewAsType(source, R.id.iv_mark_1, "field 'ivMark1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_comprehensive, "field 'rlComprehensive' and method 'onViewClicked'");
    target.rlComprehensive = Utils.castView(view, R.id.rl_comprehensive, "field 'rlComprehensive'", RelativeLayout.class);
    rlComprehensiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOrderDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_desc, "field 'tvOrderDesc'", TextView.class);
    target.ivMark2 = Utils.findRequiredViewAsType(source, R.id.iv_mark_2, "field 'ivMark2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_desc, "field 'rlOrderDesc' and method 'onViewClicked'");
    target.rlOrderDesc = Utils.castView(view, R.id.rl_order_desc, "field 'rlOrderDesc'", RelativeLayout.class);
    rlOrderDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOrderAsce = Utils.findRequiredViewAsType(source, R.id.tv_order_asce, "field 'tvOrderAsce'", TextView.class);
    target.ivMark3 = Utils.findRequiredViewAsType(source, R.id.iv_mark_3, "field 'ivMark3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_asce, "field 'rlOrderAsce' and method 'onViewClicked'");
    target.rlOrderAsce = Utils.castView(view, R.id.rl_order_asce, "field 'rlOrderAsce'", RelativeLayout.class);
    rlOrderAsceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View, so no type check applies to it.
    target.selectPopEmptyView = Utils.findRequiredView(source, R.id.select_pop_empty_view, "field 'selectPopEmptyView'");
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvSortStatus = Utils.findRequiredViewAsType(source, R.id.tv_sort_status, "field 'tvSortStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangePointsShopListActivity target = this.target;
    // A second call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields sees null.
    target.ivBack = null;
    target.llSelectOrder = null;
    target.recycleView = null;
    target.refresh = null;
    target.noDataIv = null;
    target.tvComprehensive = null;
    target.ivMark1 = null;
    target.rlComprehensive = null;
    target.tvOrderDesc = null;
    target.ivMark2 = null;
    target.rlOrderDesc = null;
    target.tvOrderAsce = null;
    target.ivMark3 = null;
    target.rlOrderAsce = null;
    target.selectPopEmptyView = null;
    target.llSelect = null;
    target.tvPoints = null;
    target.tvSortStatus = null;

    // Detaches each listener so the views stop calling back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSelectOrderView.setOnClickListener(null);
    llSelectOrderView = null;
    rlComprehensiveView.setOnClickListener(null);
    rlComprehensiveView = null;
    rlOrderDescView.setOnClickListener(null);
    rlOrderDescView = null;
    rlOrderAsceView.setOnClickListener(null);
    rlOrderAsceView = null;
  }
}
