/*
 * Binds the title text and the whole-row layout of a suggestion row to the holder's fields by id,
 * and clears them once on unbind.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class CourseConsultantAdapterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseConsultantAdapterAdapter.MyViewHolder target;

  public CourseConsultantAdapterAdapter$MyViewHolder_ViewBinding(
      CourseConsultantAdapterAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the row layout with matching view types, or the lookup throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseConsultantAdapterAdapter.MyViewHolder target = this.target;
    // Unbind is one-shot: the target is nulled first, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wholeLl = null;
  }
}
