/*
 * Binds image, tvType and rlBasicInfo of a ManagerTypeAdapter.VH by id during ButterKnife.bind in
 * the holder's constructor. unbind nulls the three fields and the holder reference. Calling it
 * twice throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ManagerTypeAdapter$VH_ViewBinding implements Unbinder {
  private ManagerTypeAdapter.VH target;

  public ManagerTypeAdapter$VH_ViewBinding(ManagerTypeAdapter.VH target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if R.id.image is missing or not an
    // ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rlBasicInfo = Utils.findRequiredViewAsType(source, R.id.rl_basic_info, "field 'rlBasicInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ManagerTypeAdapter.VH target = this.target;
    // This guard makes unbind usable once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvType = null;
    target.rlBasicInfo = null;
  }
}
