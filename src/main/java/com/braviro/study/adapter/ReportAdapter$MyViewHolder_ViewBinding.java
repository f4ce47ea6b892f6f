/*
 * Connects the number text, content layout and whole-row layout of a ReportAdapter row holder to
 * its inflated view. unbind clears all three so the holder no longer refers to them.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ReportAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.MyViewHolder target;

  /**
   * Each lookup throws when its id is missing or the view has a different type, naming the field
   * in the message.
   */
  public ReportAdapter$MyViewHolder_ViewBinding(ReportAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.contentLl = null;
    target.wholeLl = null;
  }
}
