/*
 * Binds the views of a LotteryRecordAdapter.VH from its row layout and later releases them. The
 * constructor runs inside ButterKnife.bind from the holder's constructor and assigns five fields
 * by id. unbind drops the holder reference and nulls those fields, so it may be called only once.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class LotteryRecordAdapter$VH_ViewBinding implements Unbinder {
  private LotteryRecordAdapter.VH target;

  public LotteryRecordAdapter$VH_ViewBinding(LotteryRecordAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field name in its message, when
    // the id is absent from the row or the view has another type.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    LotteryRecordAdapter.VH target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvProductName = null;
    target.tvExchange = null;
    target.tvDeduction = null;
    target.ivPicture = null;
  }
}
