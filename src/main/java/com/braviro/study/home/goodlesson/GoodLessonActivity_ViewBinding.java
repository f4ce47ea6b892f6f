/*
 * Connects GoodLessonActivity's view fields to the views in its layout and later disconnects them,
 * as a Butterknife Unbinder. A constructor looks up each field's view by resource id inside a
 * source view and assigns it straight to the activity's package-visible fields. unbind then nulls
 * those same fields and the stored target. The two methods must stay paired: every field set in
 * the constructor is cleared in unbind, and unbind may run only once per binding.
 */
package com.braviro.study.home.goodlesson;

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

public class GoodLessonActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null here afterwards marks the bindings as already cleared.
   */
  private GoodLessonActivity target;

  /**
   * Searches the window's decor view, so any view in the activity's window is reachable;
   * setContentView must already have run, or the required lookups below throw.
   */
  public GoodLessonActivity_ViewBinding(GoodLessonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodLessonActivity_ViewBinding(GoodLessonActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source, or the view is not of the given
    // class, Butterknife throws an IllegalStateException whose message includes the quoted field
    // description, so a layout change breaks binding at once rather than leaving a null field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.etScreen = Utils.findRequiredViewAsType(source, R.id.et_screen, "field 'etScreen'", ClearableEditTextToLogin.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrFrameLayout.class);
    target.freeFlagAllTv = Utils.findRequiredViewAsType(source, R.id.free_flag_all_tv, "field 'freeFlagAllTv'", TextView.class);
    target.freeFlagFreeTv = Utils.findRequiredViewAsType(source, R.id.free_flag_free_tv, "field 'freeFlagFreeTv'", TextView.class);
    target.freeFlagBuyTv = Utils.findRequiredViewAsType(source, R.id.free_flag_buy_tv, "field 'freeFlagBuyTv'", TextView.class);
    target.freeFlagExchangeTv = Utils.findRequiredViewAsType(source, R.id.free_flag_exchange_tv, "field 'freeFlagExchangeTv'", TextView.class);
    target.freeFlagTypeLl = Utils.findRequiredViewAsType(source, R.id.free_flag_type_ll, "field 'freeFlagTypeLl'", LinearLayout.class);
    target.listSubjectTypeRv = Utils.findRequiredViewAsType(source, R.id.list_subject_type_rv, "field 'listSubjectTypeRv'", RecyclerView.class);
    target.subjectTypeLl = Utils.findRequiredViewAsType(source, R.id.subject_type_ll, "field 'subjectTypeLl'", LinearLayout.class);
    target.listSubjectCatalogRv = Utils.findRequiredViewAsType(source, R.id.list_subject_catalog_rv, "field 'listSubjectCatalogRv'", RecyclerView.class);
    target.subjectCatalogLl = Utils.findRequiredViewAsType(source, R.id.subject_catalog_ll, "field 'subjectCatalogLl'", LinearLayout.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.clear_btn, "field 'clearBtn'", Button.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    // Fetched without a class, so the field receives a plain View and no type check is made.
    target.selectPopEmptyView = Utils.findRequiredView(source, R.id.select_pop_empty_view, "field 'selectPopEmptyView'");
    target.selectPopBg = Utils.findRequiredViewAsType(source, R.id.select_pop_bg, "field 'selectPopBg'", LinearLayout.class);
    target.ivMagnifier = Utils.findRequiredViewAsType(source, R.id.iv_magnifier, "field 'ivMagnifier'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodLessonActivity target = this.target;
    // A second unbind finds target null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.etScreen = null;
    target.ivScreen = null;
    target.tvScreen = null;
    target.listRv = null;
    target.noDataIv = null;
    target.refreshLayout = null;
    target.freeFlagAllTv = null;
    target.freeFlagFreeTv = null;
    target.freeFlagBuyTv = null;
    target.freeFlagExchangeTv = null;
    target.freeFlagTypeLl = null;
    target.listSubjectTypeRv = null;
    target.subjectTypeLl = null;
    target.listSubjectCatalogRv = null;
    target.subjectCatalogLl = null;
    target.clearBtn = null;
    target.confirmBtn = null;
    target.selectPopEmptyView = null;
    target.selectPopBg = null;
    target.ivMagnifier = null;
  }
}
