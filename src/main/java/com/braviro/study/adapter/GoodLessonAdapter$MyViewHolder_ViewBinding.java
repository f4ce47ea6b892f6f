/*
 * Generated-style view binding for GoodLessonAdapter.MyViewHolder. The constructor looks up each
 * child view of the row by id and stores it into the holder's fields. unbind later clears those
 * fields and can run only once per binding. The Unbinder interface and the Utils lookup come from
 * ButterKnife, which MyViewHolder triggers through ButterKnife.bind.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.ChangeGasStationImage1View;

public class GoodLessonAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind, which marks this binding as used
   * up.
   */
  private GoodLessonAdapter.MyViewHolder target;

  public GoodLessonAdapter$MyViewHolder_ViewBinding(GoodLessonAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent from the
    // inflated row or the view has the wrong type.
    target.ivUrl = Utils.findRequiredViewAsType(source, R.id.iv_url, "field 'ivUrl'", ChangeGasStationImage1View.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_study_num, "field 'tvStudyNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodLessonAdapter.MyViewHolder target = this.target;
    // A second unbind call lands here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUrl = null;
    target.tvTitle = null;
    target.tvHot = null;
    target.tvTeacher = null;
    target.tvLevel = null;
    target.tvStudyNum = null;
    target.tvPrice = null;
    target.wholeLl = null;
  }
}
