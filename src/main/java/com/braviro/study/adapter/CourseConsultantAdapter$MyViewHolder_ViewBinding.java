/*
 * Looks up the six views of a consultant chat row by id and stores them in the row holder's
 * fields. Unbind clears them and may run only once.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class CourseConsultantAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseConsultantAdapter.MyViewHolder target;

  public CourseConsultantAdapter$MyViewHolder_ViewBinding(CourseConsultantAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The row's nested list must be a RecyclerView; a missing id or another view type ends in an
    // exception that names the field.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.btnResolved = Utils.findRequiredViewAsType(source, R.id.btn_resolved, "field 'btnResolved'", TextView.class);
    target.btnService = Utils.findRequiredViewAsType(source, R.id.btn_service, "field 'btnService'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseConsultantAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so any later unbind throws instead of
    // clearing a second time.
    this.target = null;

    target.tvLeft = null;
    target.listRv = null;
    target.btnResolved = null;
    target.btnService = null;
    target.tvRight = null;
    target.wholeLl = null;
  }
}
