/*
 * Looks up the title text and container of one question row by id and assigns them to
 * CommonProblemAdapter.MyViewHolder. unbind nulls both fields and clears its target first, so
 * calling it twice throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class CommonProblemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommonProblemAdapter.MyViewHolder target;

  public CommonProblemAdapter$MyViewHolder_ViewBinding(
      CommonProblemAdapter.MyViewHolder target, View source) {
    this.target = target;

    // ButterKnife throws if the id is missing or the view is not a TextView, naming the field in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonProblemAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wholeLl = null;
  }
}
