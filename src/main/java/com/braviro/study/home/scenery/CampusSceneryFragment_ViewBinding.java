/*
 * Finds the scenery page's list and empty image in the fragment's inflated view, stores them in
 * its fields, and sets them back to null in unbind().
 */
package com.braviro.study.home.scenery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

/**
 * Binds the scenery page's list and empty image; unbind() may run once.
 */
public class CampusSceneryFragment_ViewBinding implements Unbinder {
  private CampusSceneryFragment target;

  public CampusSceneryFragment_ViewBinding(CampusSceneryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so a
    // layout change fails at binding time rather than leaving a null field.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CampusSceneryFragment target = this.target;
    // A repeated unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRv = null;
    target.noDataIv = null;
  }
}
