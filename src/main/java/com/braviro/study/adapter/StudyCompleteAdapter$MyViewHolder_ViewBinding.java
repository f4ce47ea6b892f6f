/*
 * Looks up the eight view fields of a StudyCompleteAdapter.MyViewHolder by id in the inflated row
 * and nulls them on unbind. ButterKnife.bind in the holder's constructor finds this class by its
 * name. Each lookup throws if the view is missing or is not the type the field declares, including
 * the image view, which has to be a ChangeGasStationImage1View. unbind works only once; a second
 * call finds the target cleared and throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.ChangeGasStationImage1View;

public class StudyCompleteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StudyCompleteAdapter.MyViewHolder target;

  public StudyCompleteAdapter$MyViewHolder_ViewBinding(StudyCompleteAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The cast target is the custom view class, so the layout's iv_video has to be that exact view
    // type or one of its subclasses.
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
    StudyCompleteAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
