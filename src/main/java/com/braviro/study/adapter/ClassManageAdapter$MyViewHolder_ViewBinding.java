/*
 * Looks up each view of a class-list row by its resource id and stores it in the matching field of
 * a ClassManageAdapter.MyViewHolder, then clears those fields again in unbind. The constructor
 * does every lookup at once. unbind works once per instance: it nulls the held target, and a
 * second call throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.RoundImageView;

public class ClassManageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ClassManageAdapter.MyViewHolder target;

  public ClassManageAdapter$MyViewHolder_ViewBinding(ClassManageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the row or the view has another type, and
    // the quoted description names the field in that error, so a layout change shows up as soon as
    // the holder is built.
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvTotalPeople = Utils.findRequiredViewAsType(source, R.id.tv_total_people, "field 'tvTotalPeople'", TextView.class);
    target.tvHeadmaster = Utils.findRequiredViewAsType(source, R.id.tv_headmaster, "field 'tvHeadmaster'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassManageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind fail the null check above.
    this.target = null;

    target.ivUserPhoto = null;
    target.tvTitle = null;
    target.tvSchool = null;
    target.tvTotalPeople = null;
    target.tvHeadmaster = null;
    target.wholeLl = null;
  }
}
