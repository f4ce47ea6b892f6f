/*
 * Looks up each view of the order-detail layout by resource id, stores it in the matching field of
 * an OrderDetailActivity, and clears those fields again on unbind. The one-argument constructor
 * searches the activity's window decor view, and the two-argument constructor accepts any root
 * view. Lookups use ButterKnife's required-view helper, so a missing id or a view of another class
 * fails at bind time instead of leaving a null field. The binding holds the target until unbind,
 * which may run only once.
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Delegates with the window's decor view as the search root, so setContentView must already have
   * been called on the activity.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each string names the field in the error raised when the view is absent or has the wrong
    // type.
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvDeliveryPay = Utils.findRequiredViewAsType(source, R.id.tv_delivery_pay, "field 'tvDeliveryPay'", TextView.class);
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
    target.tvLis = Utils.findRequiredViewAsType(source, R.id.tv_lis, "field 'tvLis'", TextView.class);
    target.btnLis = Utils.findRequiredViewAsType(source, R.id.btn_lis, "field 'btnLis'", LinearLayout.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", Button.class);
    // The field llTotal is bound as a TextView, so the layout's ll_total view must be a TextView.
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must release the binding
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the activity be collected even if this binding outlives it.
    this.target = null;

    target.tvRule = null;
    target.tvDeliveryPay = null;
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
    target.tvLis = null;
    target.btnLis = null;
    target.btnGo = null;
    target.llTotal = null;
  }
}
