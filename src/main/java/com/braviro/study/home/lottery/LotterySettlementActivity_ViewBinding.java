/*
 * Connects LotterySettlementActivity to its layout: each annotated field is looked up in the
 * source view and assigned, and the five clickable views get listeners that forward to
 * target.onViewClicked. The clickable views are also kept in their own fields so unbind can later
 * remove their listeners. The one-argument constructor uses the activity window's decor view as
 * the source. unbind clears every view field on the target and may run only once.
 */
package com.braviro.study.home.lottery;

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

public class LotterySettlementActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second call is detected.
   */
  private LotterySettlementActivity target;

  /**
   * Kept only so unbind can detach the back button's listener; the next four fields do the same
   * for their views.
   */
  private View btnBackView;
  private View llAddressView;
  private View llDeliveryView;
  private View llRulesView;
  private View btnPaymentView;

  public LotterySettlementActivity_ViewBinding(LotterySettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LotterySettlementActivity_ViewBinding(final LotterySettlementActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType fails with an error naming the field if the view is missing or of
    // another type. The description string is used only in that message.
    target.tvDeliveryType = Utils.findRequiredViewAsType(source,  R.id.tv_delivery_type, "field 'tvDeliveryType'", TextView.class);//赋值属性

    View view;
    // The lookup is split into findRequiredView and castView so the same view can be assigned to
    // the target and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another before
    // calling doClick, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delivery, "field 'llDelivery' and method 'onViewClicked'");
    target.llDelivery = Utils.castView(view, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    llDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    view = Utils.findRequiredView(source, R.id.ll_rules, "field 'llRules' and method 'onViewClicked'");
    target.llRules = Utils.castView(view, R.id.ll_rules, "field 'llRules'", LinearLayout.class);
    llRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", ClearableEditTextToLogin.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_payment, "field 'btnPayment' and method 'onViewClicked'");
    target.btnPayment = Utils.castView(view, R.id.btn_payment, "field 'btnPayment'", Button.class);
    btnPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LotterySettlementActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliveryType = null;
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

    // Removing the listeners stops the views from holding the activity through the forwarding
    // listeners once the bindings are cleared.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llDeliveryView.setOnClickListener(null);
    llDeliveryView = null;
    llRulesView.setOnClickListener(null);
    llRulesView = null;
    btnPaymentView.setOnClickListener(null);
    btnPaymentView = null;
  }
}
