/*
 * Connects ShopCartActivity's eight annotated view fields to the views with matching ids and sets
 * them back to null on unbind.
 */
package com.braviro.study.shop;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // With no source view given, lookups use the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartActivity_ViewBinding(ShopCartActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name goes into
    // that error message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tvAdmin'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.btnNowBuy = Utils.findRequiredViewAsType(source, R.id.btn_now_buy, "field 'btnNowBuy'", Button.class);
  }

  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    // Unbinding is allowed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to these views.
    target.btnBack = null;
    target.tvAdmin = null;
    target.listRv = null;
    target.noDataIv = null;
    target.ivAll = null;
    target.tvAll = null;
    target.tvAllPrice = null;
    target.btnNowBuy = null;
  }
}
