/*
 * Looks up the eight views of a CourseAlreadyAdapter row by id under the given root, casts each
 * one and stores it in the matching MyViewHolder field. unbind later sets those fields and the
 * stored holder to null. All binding happens in the constructor, so the holder's fields can be
 * used as soon as it returns, and unbind may run only once.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.ChangeGasStationImage1View;

public class CourseAlreadyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CourseAlreadyAdapter.MyViewHolder target;

  public CourseAlreadyAdapter$MyViewHolder_ViewBinding(CourseAlreadyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ChangeGasStationImage1View.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseAlreadyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields are, so any later unbind call fails the check above
    // instead of nulling the fields twice.
    this.target = null;

    target.ivVideo = null;
    target.tvTitle = null;
    target.tvValidity = null;
    target.tvTeacher = null;
    target.tvLevel = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.wholeLl = null;
  }
}
