/*
 * Fills the exercise row holder's three view fields from its item view when the holder is built,
 * and sets them back to null on unbind so the holder no longer refers to those views.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

/**
 * Binds the holder's views by id. Every view is required, so a layout without one of these ids
 * fails at bind time.
 */
public class CourseEexercisesAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CourseEexercisesAdapter.MyViewHolder target;

    public CourseEexercisesAdapter$MyViewHolder_ViewBinding(CourseEexercisesAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The quoted field name goes into the exception message when the id is missing or the view
        // found has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CourseEexercisesAdapter.MyViewHolder target = this.target;
        // Unbind works once only: target is cleared below, so a second call throws here instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvState = null;
        target.wholeLl = null;
    }
}
