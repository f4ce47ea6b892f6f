/*
 * Binds ivMoney, tvContent, tvOperator and tvTime of a ManagerRecordsAdapter.VH by id when the
 * holder calls ButterKnife.bind. unbind nulls them along with the stored holder, and a second
 * unbind throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ManagerRecordsAdapter$VH_ViewBinding implements Unbinder {
  private ManagerRecordsAdapter.VH target;

  public ManagerRecordsAdapter$VH_ViewBinding(ManagerRecordsAdapter.VH target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the quoted field, if the id is absent or the view has
    // another type.
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ManagerRecordsAdapter.VH target = this.target;
    // After the first unbind, target is null, so this guard makes repeat calls fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMoney = null;
    target.tvContent = null;
    target.tvOperator = null;
    target.tvTime = null;
  }
}
