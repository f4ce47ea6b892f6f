/*
 * Fills the four view fields of StudyRecordsAdapter.VH from a row's inflated layout and nulls them
 * again in unbind. Every lookup is required, so a missing id or a view of the wrong type fails at
 * construction. unbind clears its own target first, so a second call throws IllegalStateException.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class StudyRecordsAdapter$VH_ViewBinding implements Unbinder {
  private StudyRecordsAdapter.VH target;

  public StudyRecordsAdapter$VH_ViewBinding(StudyRecordsAdapter.VH target, View source) {
    this.target = target;

    target.ivFinger = Utils.findRequiredViewAsType(source, R.id.iv_finger, "field 'ivFinger'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StudyRecordsAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four bound views are cleared; the holder's bgTarget is not a bound field and is
    // left as it is.
    target.ivFinger = null;
    target.tvContent = null;
    target.tvTime = null;
    target.rlContainer = null;
  }
}
