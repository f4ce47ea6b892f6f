/*
 * Looks up CommentFragment's three views in the inflated layout and assigns them to its fields;
 * unbind clears them again, and a second unbind throws.
 */
package com.braviro.study.home.videoplay;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view there has another class,
    // naming the field in the message.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    CommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRv = null;
    target.noDataIv = null;
    target.refreshLayout = null;
  }
}
