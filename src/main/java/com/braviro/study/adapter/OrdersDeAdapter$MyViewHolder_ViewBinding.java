/*
 * Binds and later clears the view fields of an order-detail row holder: the constructor looks up
 * each required view by id and expected type in the inflated row and assigns it to the holder, and
 * unbind nulls those same fields so the holder stops referencing the row's views. Construction
 * must come first, and unbind can run only once.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class OrdersDeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrdersDeAdapter.MyViewHolder target;

  public OrdersDeAdapter$MyViewHolder_ViewBinding(OrdersDeAdapter.MyViewHolder target,
      View source) {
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
    OrdersDeAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws rather than quietly doing
    // nothing.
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
