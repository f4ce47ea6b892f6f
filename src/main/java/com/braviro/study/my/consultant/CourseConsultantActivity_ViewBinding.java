/*
 * Fills CourseConsultantActivity's view fields (the back button, two lists, an empty-state image,
 * the send button, the text input and two icon-and-label pairs) from a source view, and nulls them
 * on unbind.
 */
package com.braviro.study.my.consultant;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;

/**
 * Binds the activity's views by id. Every view is required, so a layout without one of these ids
 * fails at bind time.
 */
public class CourseConsultantActivity_ViewBinding implements Unbinder {
    private CourseConsultantActivity target;

    public CourseConsultantActivity_ViewBinding(CourseConsultantActivity target) {
        // Binds against the window's decor view, so the activity must have called setContentView
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public CourseConsultantActivity_ViewBinding(CourseConsultantActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        // There are two separate RecyclerViews, each needing its own id in the layout.
        target.listProblemRv = Utils.findRequiredViewAsType(source, R.id.list_problem_rv, "field 'listProblemRv'", RecyclerView.class);
        target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
        // The input must be declared as ClearableEditTextToLogin in the layout; a plain EditText
        // under this id fails the type check.
        target.etEdittext = Utils.findRequiredViewAsType(source, R.id.et_edittext, "field 'etEdittext'", ClearableEditTextToLogin.class);
        target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
        target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseConsultantActivity target = this.target;
        // Calling unbind twice throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No click listeners are attached here, so unbinding only drops the field references.
        target.btnBack = null;
        target.listProblemRv = null;
        target.listRv = null;
        target.noDataIv = null;
        target.btnSend = null;
        target.etEdittext = null;
        target.ivDown = null;
        target.tvDown = null;
        target.ivRefresh = null;
        target.tvRefresh = null;
    }
}
