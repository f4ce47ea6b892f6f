/*
 * Connects the three view fields of MyReleaseFragment to the views found by id in the inflated
 * layout, and sets them back to null on unbind.
 */
package com.braviro.study.my;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyReleaseFragment_ViewBinding implements Unbinder {
  private MyReleaseFragment target;

  public MyReleaseFragment_ViewBinding(MyReleaseFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view with that id is missing or has another type; the field name
    // is used in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyReleaseFragment target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.noDataIv = null;
  }
}
