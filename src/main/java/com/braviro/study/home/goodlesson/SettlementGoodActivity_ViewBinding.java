/*
 * Binds SettlementGoodActivity's view fields to their layout views by resource id and clears them
 * again, as a Butterknife Unbinder. The constructor assigns each bound field of the activity;
 * unbind nulls those same fields and its own target reference. unbind may run only once, since a
 * second call finds target null and throws IllegalStateException.
 */
package com.braviro.study.home.goodlesson;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;

public class SettlementGoodActivity_ViewBinding implements Unbinder {
  private SettlementGoodActivity target;

  public SettlementGoodActivity_ViewBinding(SettlementGoodActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettlementGoodActivity_ViewBinding(SettlementGoodActivity target, View source) {
    this.target = target;

    // Every field is required: a missing id or a view of another class makes Butterknife throw
    // with the quoted field description, so the layout ids and these lookups must change together.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.llRules = Utils.findRequiredViewAsType(source, R.id.ll_rules, "field 'llRules'", LinearLayout.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", ClearableEditTextToLogin.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.btnPayment = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'btnPayment'", Button.class);
  }

  @Override
  public void unbind() {
    SettlementGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references stops the activity from holding its views after unbinding.
    target.btnBack = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.listRv = null;
    target.tvOrderPrice = null;
    target.tvDelivery = null;
    target.llRules = null;
    target.etRemarks = null;
    target.tvAllPrice = null;
    target.btnPayment = null;
  }
}
