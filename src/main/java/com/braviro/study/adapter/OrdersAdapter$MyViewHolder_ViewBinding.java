/*
 * Looks up the eleven views of one order card by id and stores them in the holder's fields. On
 * unbind it drops its holder reference and sets each of those fields back to null.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class OrdersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrdersAdapter.MyViewHolder target;

  /**
   * Every lookup is required: a missing id, or a view of another type, throws with the field named
   * in the message. The card layout must therefore keep all eleven ids with these view types;
   * btnDelivery, btnLis and wholeLl are LinearLayouts and btnGo is a Button.
   */
  public OrdersAdapter$MyViewHolder_ViewBinding(OrdersAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.tvPaymentInfor = Utils.findRequiredViewAsType(source, R.id.tv_payment_infor, "field 'tvPaymentInfor'", TextView.class);
    target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.btnDelivery = Utils.findRequiredViewAsType(source, R.id.btn_delivery, "field 'btnDelivery'", LinearLayout.class);
    target.tvLis = Utils.findRequiredViewAsType(source, R.id.tv_lis, "field 'tvLis'", TextView.class);
    target.btnLis = Utils.findRequiredViewAsType(source, R.id.btn_lis, "field 'btnLis'", LinearLayout.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", Button.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrdersAdapter.MyViewHolder target = this.target;
    // Unbind works once. target is cleared before the fields, so a second call fails here with
    // IllegalStateException instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvPaymentType = null;
    target.listRv = null;
    target.tvPaymentInfor = null;
    target.tvActualPayment = null;
    target.tvDelivery = null;
    target.btnDelivery = null;
    target.tvLis = null;
    target.btnLis = null;
    target.btnGo = null;
    target.wholeLl = null;
  }
}
