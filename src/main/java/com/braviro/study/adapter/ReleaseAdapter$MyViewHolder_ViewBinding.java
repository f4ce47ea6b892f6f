/*
 * Connects the title text view and the whole-row layout of a ReleaseAdapter row holder to its
 * inflated view, and sets both back to null in unbind.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ReleaseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReleaseAdapter.MyViewHolder target;

  /**
   * Either lookup throws if its id is absent or the view has another type, naming the field in the
   * message.
   */
  public ReleaseAdapter$MyViewHolder_ViewBinding(ReleaseAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseAdapter.MyViewHolder target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wholeLl = null;
  }
}
