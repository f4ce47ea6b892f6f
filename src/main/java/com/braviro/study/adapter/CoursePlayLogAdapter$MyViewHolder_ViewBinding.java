/*
 * Fills the learning-history row holder's four view fields from its item view when the holder is
 * built, and sets them back to null on unbind so the holder no longer refers to those views.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

/**
 * Binds the holder's views by id. Every view is required, so a layout without one of these ids
 * fails at bind time.
 */
public class CoursePlayLogAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; null once unbind has run.
     */
    private CoursePlayLogAdapter.MyViewHolder target;

    public CoursePlayLogAdapter$MyViewHolder_ViewBinding(CoursePlayLogAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup checks id and class, so a layout whose iv_video is not an ImageView throws
        // here.
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
        target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CoursePlayLogAdapter.MyViewHolder target = this.target;
        // Unbind works once only: target is cleared below, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVideo = null;
        target.tvTitle = null;
        target.tvTeacher = null;
        target.wholeLl = null;
    }
}
