/*
 * Connects the seven views of a ScoreQueryAdapter row holder (score, level, first layout, title,
 * start time, end time and arrow) to its inflated row, and sets each one to null in unbind. The
 * constructor must receive the row view that contains all seven ids.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ScoreQueryAdapter$VH_ViewBinding implements Unbinder {
  private ScoreQueryAdapter.VH target;

  /**
   * Every lookup throws if its id is absent or its view has another type, with the quoted field
   * name in the message, so a layout missing any one of the seven ids fails here when the holder
   * is created.
   */
  public ScoreQueryAdapter$VH_ViewBinding(ScoreQueryAdapter.VH target, View source) {
    this.target = target;

    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScoreQueryAdapter.VH target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.tvLevel = null;
    target.llOne = null;
    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivArrow = null;
  }
}
