/*
 * Binds LotteryRecordActivity's back button, list, refresh layout and empty-state image from a
 * root view into the activity's fields, and routes back-button clicks to onBindClick through a
 * debouncing listener. The one-argument constructor binds against the window's decor view. unbind
 * nulls those fields and removes the listener, and calling it a second time throws
 * IllegalStateException.
 */
package com.braviro.study.home.lottery;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LotteryRecordActivity_ViewBinding implements Unbinder {
  private LotteryRecordActivity target;

  private View ivBackView;

  @UiThread
  public LotteryRecordActivity_ViewBinding(LotteryRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryRecordActivity_ViewBinding(final LotteryRecordActivity target, View source) {
    this.target = target;

    View view;
    // The back button's View is looked up on its own so it can both fill the field and be kept in
    // ivBackView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBindClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recycleView = null;
    target.refresh = null;
    target.noDataIv = null;

    // Removing the listener releases the button's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
