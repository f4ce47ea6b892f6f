/*
 * Looks up the avatar and name views of a Teacher2Adapter.VH in its row view by id and stores them
 * in the holder, then nulls them again on unbind.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.RoundImageView;

public class Teacher2Adapter$VH_ViewBinding implements Unbinder {
  private Teacher2Adapter.VH target;

  public Teacher2Adapter$VH_ViewBinding(Teacher2Adapter.VH target, View source) {
    this.target = target;

    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    Teacher2Adapter.VH target = this.target;
    // The target is dropped on the first unbind, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvater = null;
    target.tvName = null;
  }
}
