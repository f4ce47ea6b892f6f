/*
 * Looks up the eight views of an unfinished-course row, stores them in a
 * StudyUncompleteAdapter.MyViewHolder, and drops them again on unbind(). The constructor needs a
 * view tree that holds every listed id with the stated class, including the custom image view.
 * unbind() may run only once, since it clears the stored target before nulling the holder's
 * fields.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.ChangeGasStationImage1View;

public class StudyUncompleteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StudyUncompleteAdapter.MyViewHolder target;

  public StudyUncompleteAdapter$MyViewHolder_ViewBinding(StudyUncompleteAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The image slot must be a ChangeGasStationImage1View, not a plain ImageView, or this typed
    // lookup fails.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ChangeGasStationImage1View.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // wholeLl is the row's outer LinearLayout, the view the adapter attaches its click handler to.
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyUncompleteAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from referencing views of a detached layout.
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
