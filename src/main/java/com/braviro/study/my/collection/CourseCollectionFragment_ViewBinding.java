/*
 * Fills CourseCollectionFragment's three @BindView fields from the inflated layout by resource id,
 * and nulls them again on unbind.
 */
package com.braviro.study.my.collection;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Holds the fragment between binding and unbinding. The target is null once unbind has run.
 */
public class CourseCollectionFragment_ViewBinding implements Unbinder {
  private CourseCollectionFragment target;

  public CourseCollectionFragment_ViewBinding(CourseCollectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name is used in that error.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    CourseCollectionFragment target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRv = null;
    target.noDataIv = null;
    target.refreshLayout = null;
  }
}
