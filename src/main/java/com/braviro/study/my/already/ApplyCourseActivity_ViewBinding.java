/*
 * Fills ten view fields of the apply-course activity by looking up each id under a root view and
 * checking its type, and clears them again on unbind. The one-argument constructor takes the
 * activity window's decor view as the root, so it can only run after the content view is set. No
 * listeners are attached here, so the activity has to wire any clicks itself after binding.
 */
package com.braviro.study.my.already;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ApplyCourseActivity_ViewBinding implements Unbinder {
    private ApplyCourseActivity target;

    /**
     * Use this after setContentView, because until then the decor view does not contain the
     * layout's ids.
     */
    public ApplyCourseActivity_ViewBinding(ApplyCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws as soon as an id is missing or the view has the wrong class, so a layout
     * change that drops any of these ten ids fails at bind time.
     */
    public ApplyCourseActivity_ViewBinding(ApplyCourseActivity target, View source) {
        this.target = target;

        // The three photo slots are bound as photo and delete-icon pairs, and only the first
        // slot's container layout is bound.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", TextView.class);
        target.listSubjectRv = Utils.findRequiredViewAsType(source, R.id.list_subject_rv, "field 'listSubjectRv'", RecyclerView.class);
        target.ivPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_photo1, "field 'ivPhoto1'", ImageView.class);
        target.ivDeletePhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo1, "field 'ivDeletePhoto1'", ImageView.class);
        target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'ivPhoto2'", ImageView.class);
        target.ivDeletePhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo2, "field 'ivDeletePhoto2'", ImageView.class);
        target.ivPhoto3 = Utils.findRequiredViewAsType(source, R.id.iv_photo3, "field 'ivPhoto3'", ImageView.class);
        target.ivDeletePhoto3 = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo3, "field 'ivDeletePhoto3'", ImageView.class);
        target.llPhoto1 = Utils.findRequiredViewAsType(source, R.id.ll_photo1, "field 'llPhoto1'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ApplyCourseActivity target = this.target;
        // Clearing target first makes a repeated unbind throw rather than null the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the views after unbind, so the activity must not touch them
        // afterwards.
        target.btnBack = null;
        target.btnApply = null;
        target.listSubjectRv = null;
        target.ivPhoto1 = null;
        target.ivDeletePhoto1 = null;
        target.ivPhoto2 = null;
        target.ivDeletePhoto2 = null;
        target.ivPhoto3 = null;
        target.ivDeletePhoto3 = null;
        target.llPhoto1 = null;
    }
}
