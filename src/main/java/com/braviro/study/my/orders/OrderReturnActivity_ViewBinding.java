/*
 * Assigns every view field of an OrderReturnActivity from a root view by resource id and nulls
 * them all on unbind. Each lookup fails at construction if its id is absent or the view has
 * another class, so the activity's fields are non-null once binding returns. The binding holds the
 * activity until unbind.
 */
package com.braviro.study.my.orders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class OrderReturnActivity_ViewBinding implements Unbinder {
  private OrderReturnActivity target;

  /**
   * Searches the window's decor view, so the activity must have set its content view first.
   */
  public OrderReturnActivity_ViewBinding(OrderReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderReturnActivity_ViewBinding(OrderReturnActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.listDetailsRv = Utils.findRequiredViewAsType(source, R.id.list_details_rv, "field 'listDetailsRv'", RecyclerView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvDeliveryMode = Utils.findRequiredViewAsType(source, R.id.tv_delivery_mode, "field 'tvDeliveryMode'", TextView.class);
    target.llRules = Utils.findRequiredViewAsType(source, R.id.ll_rules, "field 'llRules'", LinearLayout.class);
    // btn_return must be a Button here because the activity changes its text and visibility.
    target.btnReturn = Utils.findRequiredViewAsType(source, R.id.btn_return, "field 'btnReturn'", Button.class);
    // llTotal is taken as a TextView, matching the activity's use of setText on it.
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderReturnActivity target = this.target;
    // Unbinding twice throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing the activity first leaves no reference to it in this binding.
    this.target = null;

    target.btnBack = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.listDetailsRv = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvOrderPrice = null;
    target.tvCoupon = null;
    target.tvDeliveryMode = null;
    target.llRules = null;
    target.btnReturn = null;
    target.llTotal = null;
  }
}
