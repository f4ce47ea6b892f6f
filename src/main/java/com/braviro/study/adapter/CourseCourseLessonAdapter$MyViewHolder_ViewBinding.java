/*
 * Fills the lesson row holder's title, play-icon and row-layout fields by view id and clears them
 * again on unbind, which may run only once.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class CourseCourseLessonAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseCourseLessonAdapter.MyViewHolder target;

  public CourseCourseLessonAdapter$MyViewHolder_ViewBinding(CourseCourseLessonAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    // The row root here is a RelativeLayout; if the view with this id has another type, the lookup
    // throws.
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseCourseLessonAdapter.MyViewHolder target = this.target;
    // A repeat unbind throws here, after the first call has nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPlay = null;
    target.wholeLl = null;
  }
}
