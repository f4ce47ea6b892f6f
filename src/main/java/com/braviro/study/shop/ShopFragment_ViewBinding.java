/*
 * Looks up each of the shop fragment's views in the given root view and stores it in the matching
 * field of the fragment, then clears those fields again in unbind. The constructor does every
 * lookup at once. unbind may run only once for each binding. After it runs, all of the fragment's
 * view fields are null, so the fragment must not touch them until it is bound again.
 */
package com.braviro.study.shop;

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
 * Binds the fragment's views by id. Every view is required, so a layout without one of these ids
 * fails at bind time.
 */
public class ShopFragment_ViewBinding implements Unbinder {
    /**
     * This is null once unbind has run, which is how a second unbind is detected.
     */
    private ShopFragment target;

    /**
     * source is the inflated root that the ids are searched in. Each lookup throws if the id is
     * missing or if the view is of another class, and the message names the field.
     */
    public ShopFragment_ViewBinding(ShopFragment target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        // The search box is cast to the app's ClearableEditTextToLogin class, so the layout must
        // use that class at this id or binding fails.
        target.etScreen = Utils.findRequiredViewAsType(source, R.id.et_screen, "field 'etScreen'", ClearableEditTextToLogin.class);
        target.ivMagnifier = Utils.findRequiredViewAsType(source, R.id.iv_magnifier, "field 'ivMagnifier'", ImageView.class);
        target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrFrameLayout.class);
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        target.courseClassAllTv = Utils.findRequiredViewAsType(source, R.id.course_class_all_tv, "field 'courseClassAllTv'", TextView.class);
        target.courseClassOnlineTv = Utils.findRequiredViewAsType(source, R.id.course_class_online_tv, "field 'courseClassOnlineTv'", TextView.class);
        target.courseClassOfflineTv = Utils.findRequiredViewAsType(source, R.id.course_class_offline_tv, "field 'courseClassOfflineTv'", TextView.class);
        target.courseClassLl = Utils.findRequiredViewAsType(source, R.id.course_class_ll, "field 'courseClassLl'", LinearLayout.class);
        target.listCourseTypeRv = Utils.findRequiredViewAsType(source, R.id.list_course_type_rv, "field 'listCourseTypeRv'", RecyclerView.class);
        target.courseTypeLl = Utils.findRequiredViewAsType(source, R.id.course_type_ll, "field 'courseTypeLl'", LinearLayout.class);
        target.listCourseCatalogRv = Utils.findRequiredViewAsType(source, R.id.list_course_catalog_rv, "field 'listCourseCatalogRv'", RecyclerView.class);
        target.courseCatalogLl = Utils.findRequiredViewAsType(source, R.id.course_catalog_ll, "field 'courseCatalogLl'", LinearLayout.class);
        target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clear_btn, "field 'clearBtn'", Button.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        // Only this view is looked up as a plain View with no cast, so a view of any class with
        // this id is accepted.
        target.selectPopEmptyView = Utils.findRequiredView(source, R.id.select_pop_empty_view, "field 'selectPopEmptyView'");
        target.selectPopBg = Utils.findRequiredViewAsType(source, R.id.select_pop_bg, "field 'selectPopBg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled first, so a repeated unbind
        // throws IllegalStateException instead of clearing the fields twice.
        ShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field releases the fragment's references to the views. This list must
        // match the constructor's, or a field bound there would keep its view after unbind.
        target.btnBack = null;
        target.etScreen = null;
        target.ivMagnifier = null;
        target.ivScreen = null;
        target.tvScreen = null;
        target.listRv = null;
        target.refreshLayout = null;
        target.noDataIv = null;
        target.courseClassAllTv = null;
        target.courseClassOnlineTv = null;
        target.courseClassOfflineTv = null;
        target.courseClassLl = null;
        target.listCourseTypeRv = null;
        target.courseTypeLl = null;
        target.listCourseCatalogRv = null;
        target.courseCatalogLl = null;
        target.clearBtn = null;
        target.confirmBtn = null;
        target.selectPopEmptyView = null;
        target.selectPopBg = null;
    }
}
