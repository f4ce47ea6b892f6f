/*
 * Fills eighteen view fields of MoreLessonsActivity from its layout, checking each view's type,
 * and clears all of them again in unbind. Unlike the live-list binding, it attaches no click
 * listeners.
 */
package com.braviro.study.home.morelessons;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binds the activity's views by id. Every view is required, so a layout without one of these ids
 * fails at bind time.
 */
public class MoreLessonsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here to detect a second call.
     */
    private MoreLessonsActivity target;

    /**
     * Binds against the window's decor view, so it has to run after setContentView, or the lookups
     * find nothing and throw.
     */
    public MoreLessonsActivity_ViewBinding(MoreLessonsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup finds the view and checks its class. A view of the wrong type throws, with the
     * field name in the message.
     */
    public MoreLessonsActivity_ViewBinding(MoreLessonsActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.courseFormLl = Utils.findRequiredViewAsType(source, R.id.course_form_ll, "field 'courseFormLl'", LinearLayout.class);
        // Three container-and-list pairs are bound in the same order: course form, course type,
        // subject catalog. Each is a LinearLayout followed by its RecyclerView.
        target.listCourseFormRv = Utils.findRequiredViewAsType(source, R.id.list_course_form_rv, "field 'listCourseFormRv'", RecyclerView.class);
        target.courseTypeLl = Utils.findRequiredViewAsType(source, R.id.course_type_ll, "field 'courseTypeLl'", LinearLayout.class);
        target.listCourseTypeRv = Utils.findRequiredViewAsType(source, R.id.list_course_type_rv, "field 'listCourseTypeRv'", RecyclerView.class);
        target.subjectCatalogLl = Utils.findRequiredViewAsType(source, R.id.subject_catalog_ll, "field 'subjectCatalogLl'", LinearLayout.class);
        target.listSubjectCatalogRv = Utils.findRequiredViewAsType(source, R.id.list_subject_catalog_rv, "field 'listSubjectCatalogRv'", RecyclerView.class);
        target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clear_btn, "field 'clearBtn'", Button.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        // selectPopEmptyView is kept as a plain View, so no type check applies to it.
        target.selectPopEmptyView = Utils.findRequiredView(source, R.id.select_pop_empty_view, "field 'selectPopEmptyView'");
        target.selectPopBg = Utils.findRequiredViewAsType(source, R.id.select_pop_bg, "field 'selectPopBg'", LinearLayout.class);
        target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
        // The refresh container here is a PtrFrameLayout, not the SmartRefreshLayout used in the
        // live list, so refresh code differs between the two screens.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrFrameLayout.class);
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        // The view must be the app's ClearableEditTextToLogin, not a plain EditText, or the cast
        // fails at bind time.
        target.etScreen = Utils.findRequiredViewAsType(source, R.id.et_screen, "field 'etScreen'", ClearableEditTextToLogin.class);
        target.ivMagnifier = Utils.findRequiredViewAsType(source, R.id.iv_magnifier, "field 'ivMagnifier'", ImageView.class);
    }

    @Override
    public void unbind() {
        MoreLessonsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields, so a second unbind throws above instead of running again.
        this.target = null;

        // Once cleared, the activity's fields no longer hold its views, and any later access
        // through them sees null.
        target.btnBack = null;
        target.ivScreen = null;
        target.tvScreen = null;
        target.courseFormLl = null;
        target.listCourseFormRv = null;
        target.courseTypeLl = null;
        target.listCourseTypeRv = null;
        target.subjectCatalogLl = null;
        target.listSubjectCatalogRv = null;
        target.clearBtn = null;
        target.confirmBtn = null;
        target.selectPopEmptyView = null;
        target.selectPopBg = null;
        target.listRv = null;
        target.refreshLayout = null;
        target.noDataIv = null;
        target.etScreen = null;
        target.ivMagnifier = null;
    }
}
