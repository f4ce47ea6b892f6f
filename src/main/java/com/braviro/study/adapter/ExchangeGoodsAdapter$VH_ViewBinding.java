/*
 * Finds the nine views of a reward-product row by id and stores them in `ExchangeGoodsAdapter.VH`.
 * `unbind` clears each of them. Every id listed here must exist in the row layout, since a missing
 * one throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ExchangeGoodsAdapter$VH_ViewBinding implements Unbinder {
  private ExchangeGoodsAdapter.VH target;

  @UiThread
  public ExchangeGoodsAdapter$VH_ViewBinding(ExchangeGoodsAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its id is absent from `source` or names a
    // view of another class.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llDes = Utils.findRequiredViewAsType(source, R.id.ll_des, "field 'llDes'", LinearLayout.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvSells = Utils.findRequiredViewAsType(source, R.id.tv_sells, "field 'tvSells'", TextView.class);
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeGoodsAdapter.VH target = this.target;
    // `target` is nulled before the fields, so a repeated `unbind` throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound in the constructor so the holder drops its view references.
    target.ivPicture = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvStock = null;
    target.tvLevel = null;
    target.llDes = null;
    target.tvPoints = null;
    target.tvSells = null;
    target.llPoints = null;
  }
}
