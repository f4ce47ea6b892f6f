/*
 * Connects the radio image and the name text of a ReviewQuestionItemAdapter row holder to its
 * inflated view, and sets both to null in unbind.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ReviewQuestionItemAdapter$VH_ViewBinding implements Unbinder {
  private ReviewQuestionItemAdapter.VH target;

  /**
   * Each lookup throws if its id is missing from the row or the view has another type.
   */
  public ReviewQuestionItemAdapter$VH_ViewBinding(ReviewQuestionItemAdapter.VH target, View source) {
    this.target = target;

    target.ivRadio = Utils.findRequiredViewAsType(source, R.id.iv_radio, "field 'ivRadio'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewQuestionItemAdapter.VH target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRadio = null;
    target.tvName = null;
  }
}
