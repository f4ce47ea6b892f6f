/*
 * Looks up the six views of one product row by id when constructed and stores them in the holder's
 * fields. On unbind it clears its own reference first, then sets each of those fields back to
 * null.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class OrdersAdapterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrdersAdapterAdapter.MyViewHolder target;

  /**
   * findRequiredViewAsType throws if the layout lacks an id or the view is not of the given type,
   * so any layout change must keep all six ids.
   */
  public OrdersAdapterAdapter$MyViewHolder_ViewBinding(OrdersAdapterAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrdersAdapterAdapter.MyViewHolder target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.tvTitle = null;
    target.tvTeacher = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.wholeLl = null;
  }
}
