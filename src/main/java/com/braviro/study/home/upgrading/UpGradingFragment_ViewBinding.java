/*
 * Finds the news page's refresh layout, list and empty image in the fragment's view and stores
 * them in its fields. unbind() nulls them again, and the fragment's posted response handlers check
 * for that null.
 */
package com.braviro.study.home.upgrading;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the news list page's refresh layout, list and empty image; unbind() may run once.
 */
public class UpGradingFragment_ViewBinding implements Unbinder {
  private UpGradingFragment target;

  public UpGradingFragment_ViewBinding(UpGradingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so these fields are
    // never null while bound.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpGradingFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.listRv = null;
    target.noDataIv = null;
  }
}
