/*
 * Assigns the nested RecyclerView of a CommunityHotsAdapter.BannerViewHolder from the page's root
 * view when ButterKnife.bind runs in the holder's constructor. It throws if recycler_view is
 * absent or is not a RecyclerView. unbind nulls the field and throws if called a second time.
 */
package com.braviro.study.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class CommunityHotsAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private CommunityHotsAdapter.BannerViewHolder target;

  public CommunityHotsAdapter$BannerViewHolder_ViewBinding(CommunityHotsAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunityHotsAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
