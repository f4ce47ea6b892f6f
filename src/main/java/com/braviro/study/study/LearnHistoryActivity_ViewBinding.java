/*
 * Connects LearnHistoryActivity's four @BindView fields to views looked up by id, and nulls them
 * again on unbind, following ButterKnife's Unbinder contract.
 */
package com.braviro.study.study;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class LearnHistoryActivity_ViewBinding implements Unbinder {
  private LearnHistoryActivity target;

  @UiThread
  public LearnHistoryActivity_ViewBinding(LearnHistoryActivity target) {
    // Uses the window's decor view as the root, so it only finds the views once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnHistoryActivity_ViewBinding(LearnHistoryActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails with an exception
    // naming the field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnHistoryActivity target = this.target;
    // A second unbind throws; target is nulled before the fields, so the binding keeps no
    // reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.listRv = null;
    target.noDataIv = null;
    target.refreshLayout = null;
  }
}
