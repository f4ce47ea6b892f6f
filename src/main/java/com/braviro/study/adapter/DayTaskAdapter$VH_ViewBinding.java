/*
 * Looks up the six child views of a daily-task row by resource id and stores them in the holder's
 * fields. unbind then nulls those fields so the holder stops referencing the views. The
 * constructor runs once per holder, and unbind can succeed only once.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class DayTaskAdapter$VH_ViewBinding implements Unbinder {
  private DayTaskAdapter.VH target;

  public DayTaskAdapter$VH_ViewBinding(DayTaskAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row view or the view
    // found is not of the stated class.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.ivComplete = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'ivComplete'", ImageView.class);
  }

  @Override
  public void unbind() {
    DayTaskAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later call fails the null check above.
    this.target = null;

    target.ivPic = null;
    target.tvTask = null;
    target.tvDesc = null;
    target.tvPoint = null;
    target.tvComplete = null;
    target.ivComplete = null;
  }
}
