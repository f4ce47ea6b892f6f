/*
 * Fills SettlementActivity's @BindView fields from a view tree and clears them again;
 * ButterKnife.bind(this) in onCreate creates it. The one-argument constructor searches the
 * activity window's decor view, the two-argument one searches the given view.
 * findRequiredViewAsType throws if an id is absent or its view is not of the field's type, so a
 * layout lacking any of these ids fails at binding time rather than later.
 */
package com.braviro.study.shop;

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

public class SettlementActivity_ViewBinding implements Unbinder {
  private SettlementActivity target;

  public SettlementActivity_ViewBinding(SettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettlementActivity_ViewBinding(SettlementActivity target, View source) {
    this.target = target;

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
    SettlementActivity target = this.target;
    // Nulls every bound field and forgets the target; a second call throws because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
