/*
 * Binds the four views of a LotterySettlementGoodsAdapter.VH by id when the holder calls
 * ButterKnife.bind. unbind releases them. After the first unbind the holder reference is null, and
 * a later call throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class LotterySettlementGoodsAdapter$VH_ViewBinding implements Unbinder {
  private LotterySettlementGoodsAdapter.VH target;

  public LotterySettlementGoodsAdapter$VH_ViewBinding(LotterySettlementGoodsAdapter.VH target, View source) {
    this.target = target;

    // A missing id, or a view that is not of the given class, throws IllegalStateException naming
    // the quoted field.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LotterySettlementGoodsAdapter.VH target = this.target;
    // This guard makes unbind a one-time operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.llPoints = null;
  }
}
