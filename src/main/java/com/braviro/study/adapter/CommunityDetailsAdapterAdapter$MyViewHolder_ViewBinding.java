/*
 * Resolves the photo view and outer layout of a CommunityDetailsAdapterAdapter.MyViewHolder under
 * the row's root view, and clears them on unbind. ButterKnife.bind in the holder's constructor
 * locates this class by name. A missing or wrongly typed id throws during that lookup, and a
 * second unbind throws because target is nulled first.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class CommunityDetailsAdapterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommunityDetailsAdapterAdapter.MyViewHolder target;

  public CommunityDetailsAdapterAdapter$MyViewHolder_ViewBinding(
      CommunityDetailsAdapterAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommunityDetailsAdapterAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.wholeLl = null;
  }
}
