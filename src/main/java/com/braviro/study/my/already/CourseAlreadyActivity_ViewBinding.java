/*
 * Binds the eight views of the opened-courses screen, including the custom clearable search box,
 * into the activity's fields, and clears them on unbind. The lookups take an explicit root view,
 * or the window's decor view when only the activity is given. No listeners are attached here,
 * because the activity registers its own click, editor and text listeners after binding.
 */
package com.braviro.study.my.already;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;

public class CourseAlreadyActivity_ViewBinding implements Unbinder {
    private CourseAlreadyActivity target;

    /**
     * The decor view holds the layout only after setContentView, which is why the activity calls
     * bind after setting its content.
     */
    public CourseAlreadyActivity_ViewBinding(CourseAlreadyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id, or a view that is not of the stated class, throws here, so a layout without
     * any of these ids fails at bind time.
     */
    public CourseAlreadyActivity_ViewBinding(CourseAlreadyActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        target.tvApplyCourse = Utils.findRequiredViewAsType(source, R.id.tv_apply_course, "field 'tvApplyCourse'", TextView.class);
        target.ivMagnifier = Utils.findRequiredViewAsType(source, R.id.iv_magnifier, "field 'ivMagnifier'", ImageView.class);
        // The search field is checked against the custom ClearableEditTextToLogin class, so the
        // layout must use that class for et_search.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditTextToLogin.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CourseAlreadyActivity target = this.target;
        // target marks whether the binding is live, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, any listener in the activity that still touches them
        // would fail.
        target.btnBack = null;
        target.listRv = null;
        target.noDataIv = null;
        target.tvApplyCourse = null;
        target.ivMagnifier = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.rvType = null;
    }
}
