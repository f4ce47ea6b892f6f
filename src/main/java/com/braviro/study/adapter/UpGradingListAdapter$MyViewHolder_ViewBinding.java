/*
 * Looks up the five views of one grade-guide list row by resource id and stores them in the
 * holder's fields, then clears those fields again on unbind. The constructor fills the target
 * once, and unbind may then be called only once.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class UpGradingListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UpGradingListAdapter.MyViewHolder target;

  public UpGradingListAdapter$MyViewHolder_ViewBinding(UpGradingListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the id is absent from the
    // row or the view has another type. A layout missing any of these ids therefore fails when the
    // holder is built, not when the field is first used.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'tvFabulous'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpGradingListAdapter.MyViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvFabulous = null;
    target.wholeLl = null;
  }
}
