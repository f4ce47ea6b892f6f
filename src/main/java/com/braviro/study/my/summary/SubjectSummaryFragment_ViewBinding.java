/*
 * Wires SubjectSummaryFragment's three view fields to the views found by id in the inflated
 * layout, and clears them again on unbind.
 */
package com.braviro.study.my.summary;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SubjectSummaryFragment_ViewBinding implements Unbinder {
  private SubjectSummaryFragment target;

  public SubjectSummaryFragment_ViewBinding(SubjectSummaryFragment target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing from source or has another type, so the layout must
    // contain all three ids.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    SubjectSummaryFragment target = this.target;
    // A second unbind throws, because target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRv = null;
    target.noDataIv = null;
    target.refreshLayout = null;
  }
}
