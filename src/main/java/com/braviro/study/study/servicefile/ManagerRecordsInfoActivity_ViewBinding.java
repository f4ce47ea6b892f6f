/*
 * Wires ManagerRecordsInfoActivity's view fields to views under a root and routes clicks on the
 * back button to onViewClicked; unbind undoes both. The one-argument constructor uses the activity
 * window's decor view as the root, so it must run after setContentView. Each lookup throws if the
 * id is missing from the layout or the view has the wrong type.
 */
package com.braviro.study.study.servicefile;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagerRecordsInfoActivity_ViewBinding implements Unbinder {
  private ManagerRecordsInfoActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been set to null.
   */
  private View ivGoBackView;

  @UiThread
  public ManagerRecordsInfoActivity_ViewBinding(ManagerRecordsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerRecordsInfoActivity_ViewBinding(final ManagerRecordsInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is looked up as a plain View first, so the same reference serves both the
    // field cast and the listener.
    view = Utils.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'onViewClicked'");
    target.ivGoBack = Utils.castView(view, R.id.iv_go_back, "field 'ivGoBack'", ImageView.class);
    ivGoBackView = view;
    // DebouncingOnClickListener ignores a repeated click until the main thread has processed the
    // previous one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerRecordsInfoActivity target = this.target;
    // Throws on a second unbind because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoBack = null;
    target.rlTitle = null;
    target.ivAvater = null;
    target.tvName = null;
    target.rlInfo = null;
    target.recyclerView = null;
    target.refresh = null;
    target.tvEmpty = null;
    target.tvTip = null;
    target.tvSchool = null;
    target.tvTitle = null;
    target.ivBg = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    ivGoBackView.setOnClickListener(null);
    ivGoBackView = null;
  }
}
