/*
 * Binds the fragment's RecyclerView, SmartRefreshLayout and empty-data ImageView from a given root
 * view, and nulls them on unbind. Only a constructor taking that root exists. PointsListFragment
 * binds with the view it inflated in onCreateView.
 */
package com.braviro.study.my.signin;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointsListFragment_ViewBinding implements Unbinder {
  private PointsListFragment target;

  public PointsListFragment_ViewBinding(PointsListFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    PointsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw. After unbind the fragment's view fields
    // are null, which its request callbacks check for refresh.
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.noDataIv = null;
  }
}
