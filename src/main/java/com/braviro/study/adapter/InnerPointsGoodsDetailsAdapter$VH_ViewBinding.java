/*
 * Looks up the two text views of an InnerPointsGoodsDetailsAdapter.VH in its item view and later
 * drops them again; the constructor fills the fields and unbind clears them.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class InnerPointsGoodsDetailsAdapter$VH_ViewBinding implements Unbinder {
  private InnerPointsGoodsDetailsAdapter.VH target;

  public InnerPointsGoodsDetailsAdapter$VH_ViewBinding(InnerPointsGoodsDetailsAdapter.VH target,
      View source) {
    this.target = target;

    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InnerPointsGoodsDetailsAdapter.VH target = this.target;
    // Clearing target before the fields makes any second unbind call throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubtitle = null;
    target.tvContent = null;
  }
}
