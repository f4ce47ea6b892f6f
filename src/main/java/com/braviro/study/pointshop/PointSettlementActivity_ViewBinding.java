/*
 * Connects PointSettlementActivity's annotated view fields to the views in its layout by id.
 * Clicks on the back button, address row, delivery row and payment button are all routed to its
 * single onViewClicked handler. The constructor looks up each view and keeps the four clickable
 * ones, so that unbind can later detach their listeners. unbind clears every field and listener; a
 * second call throws.
 */
package com.braviro.study.pointshop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;

public class PointSettlementActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null marks the bindings as already cleared.
   */
  private PointSettlementActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View btnBackView;
  private View llAddressView;
  private View llDeliveryView;
  private View btnPaymentView;

  public PointSettlementActivity_ViewBinding(PointSettlementActivity target) {
    // The window's decor view serves as the search root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PointSettlementActivity_ViewBinding(final PointSettlementActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the given description if the layout has no view with this id. castView
    // then checks the type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // Every listener forwards the clicked view, and onViewClicked then tells the four views apart
    // by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These fields have no click handler, so a single typed lookup that fails on a missing or
    // wrongly typed view is enough.
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delivery, "field 'llDelivery' and method 'onViewClicked'");
    target.llDelivery = Utils.castView(view, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    llDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llRules = Utils.findRequiredViewAsType(source, R.id.ll_rules, "field 'llRules'", LinearLayout.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", ClearableEditTextToLogin.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onViewClicked'");
    target.btnPayment = Utils.castView(view, R.id.btn_payment, "field 'btnPayment'", Button.class);
    btnPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PointSettlementActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvNamePhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.listRv = null;
    target.tvDelivery = null;
    target.llDelivery = null;
    target.llRules = null;
    target.etRemarks = null;
    target.tvAllPrice = null;
    target.btnPayment = null;

    // Removing the listeners means the kept views no longer forward clicks to the activity once it
    // is unbound.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llDeliveryView.setOnClickListener(null);
    llDeliveryView = null;
    btnPaymentView.setOnClickListener(null);
    btnPaymentView = null;
  }
}
