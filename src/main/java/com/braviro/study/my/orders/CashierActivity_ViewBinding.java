/*
 * Looks up the cashier screen's views by id under a root view, stores each in a field of the
 * activity, and clears those fields again on unbind. Construction must come after the layout is
 * set, because every lookup is required and fails when a view is absent or of another type. Unbind
 * may run only once.
 */
package com.braviro.study.my.orders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class CashierActivity_ViewBinding implements Unbinder {
  private CashierActivity target;

  /**
   * With no root given, lookups search the activity window's decor view, which holds the whole
   * content set from the layout.
   */
  public CashierActivity_ViewBinding(CashierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashierActivity_ViewBinding(CashierActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    target.llPayZhifubao = Utils.findRequiredViewAsType(source, R.id.ll_pay_zhifubao, "field 'llPayZhifubao'", LinearLayout.class);
    target.ivWenxin = Utils.findRequiredViewAsType(source, R.id.iv_wenxin, "field 'ivWenxin'", ImageView.class);
    target.llPayWenxin = Utils.findRequiredViewAsType(source, R.id.ll_pay_wenxin, "field 'llPayWenxin'", LinearLayout.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
  }

  @Override
  public void unbind() {
    CashierActivity target = this.target;
    // A second unbind fails here; target is nulled first, so the binding keeps no reference to the
    // activity afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvOrderAmount = null;
    target.ivZhifubao = null;
    target.llPayZhifubao = null;
    target.ivWenxin = null;
    target.llPayWenxin = null;
    target.btnApply = null;
  }
}
