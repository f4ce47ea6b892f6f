/*
 * Looks up each view of a course-collection row by its id and stores it in the matching field of
 * the row holder, then clears those fields again on unbind. The constructor must run first, and
 * unbind may run only once per instance.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class CourseCollectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which marks the bindings as cleared.
   */
  private CourseCollectionAdapter.MyViewHolder target;

  public CourseCollectionAdapter$MyViewHolder_ViewBinding(CourseCollectionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so the row layout must hold all eight ids.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseCollectionAdapter.MyViewHolder target = this.target;
    // A second unbind call lands here and throws, because the first call has already nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.tvTitle = null;
    target.tvHot = null;
    target.tvTeacher = null;
    target.tvLevel = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.wholeLl = null;
  }
}
