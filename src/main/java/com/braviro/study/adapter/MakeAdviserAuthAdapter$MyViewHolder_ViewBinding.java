/*
 * Binds tvTitle and wholeLl of a MakeAdviserAuthAdapter.MyViewHolder when ButterKnife.bind runs in
 * the holder constructor. unbind nulls both fields and the holder reference, and a second call
 * throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class MakeAdviserAuthAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MakeAdviserAuthAdapter.MyViewHolder target;

  public MakeAdviserAuthAdapter$MyViewHolder_ViewBinding(MakeAdviserAuthAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws IllegalStateException naming the field if wholeLl is missing from the row or is not a
    // LinearLayout.
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MakeAdviserAuthAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wholeLl = null;
  }
}
