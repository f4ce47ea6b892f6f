/*
 * Binds the title text, the selection indicator view and the outer layout of one topic row to the
 * holder's fields, and clears them on unbind. A second unbind throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class UpGradingTopicAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UpGradingTopicAdapter.MyViewHolder target;

  public UpGradingTopicAdapter$MyViewHolder_ViewBinding(UpGradingTopicAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewIs is looked up without a type check, so any view kind with this id is accepted.
    target.viewIs = Utils.findRequiredView(source, R.id.view_is, "field 'viewIs'");
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpGradingTopicAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewIs = null;
    target.wholeLl = null;
  }
}
