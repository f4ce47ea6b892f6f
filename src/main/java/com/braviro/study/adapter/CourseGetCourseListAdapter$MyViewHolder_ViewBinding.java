/*
 * Fills the course row holder's seven view fields from its item view when the holder is built, and
 * sets them all back to null on unbind. The same holder serves the home course list, the course
 * search and related courses, so every layout inflated for it must carry all seven ids.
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
public class CourseGetCourseListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound; null once unbind has run.
     */
    private CourseGetCourseListAdapter.MyViewHolder target;

    public CourseGetCourseListAdapter$MyViewHolder_ViewBinding(CourseGetCourseListAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup checks the view's class as well as its id, so an id that points at another
        // widget type throws here.
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The whole row, used as the click target.
        target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CourseGetCourseListAdapter.MyViewHolder target = this.target;
        // Unbind works once only: target is cleared below, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVideo = null;
        target.tvTitle = null;
        target.tvHot = null;
        target.tvTeacher = null;
        target.tvLevel = null;
        target.tvTime = null;
        target.wholeLl = null;
    }
}
