/*
 * Connects ManagerRecordsFragment's tvTip and recyclerView fields to views found under the given
 * root and clears them again on unbind. findRequiredViewAsType throws if no view has the id or if
 * the view is of another type.
 */
package com.braviro.study.study.servicefile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ManagerRecordsFragment_ViewBinding implements Unbinder {
  private ManagerRecordsFragment target;

  @UiThread
  public ManagerRecordsFragment_ViewBinding(ManagerRecordsFragment target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerRecordsFragment target = this.target;
    // A second unbind throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.recyclerView = null;
  }
}
