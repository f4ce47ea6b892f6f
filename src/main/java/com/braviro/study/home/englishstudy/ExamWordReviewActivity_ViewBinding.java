/*
 * Binds ExamWordReviewActivity's annotated view fields to the views with matching ids, and clears
 * them again on unbind. ButterKnife.bind(this) in onCreate uses the one-argument constructor. That
 * constructor searches the window's decor view, so it covers the whole layout set by
 * setContentView.
 */
package com.braviro.study.home.englishstudy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ExamWordReviewActivity_ViewBinding implements Unbinder {
  private ExamWordReviewActivity target;

  @UiThread
  public ExamWordReviewActivity_ViewBinding(ExamWordReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamWordReviewActivity_ViewBinding(ExamWordReviewActivity target, View source) {
    this.target = target;

    // Each view is required: a missing id, or a view of another type, fails the bind and names the
    // field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", ViewPager.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrFrameLayout.class);
    target.btnPrev = Utils.findRequiredViewAsType(source, R.id.btn_prev, "field 'btnPrev'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamWordReviewActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.btnBack = null;
    target.listRv = null;
    target.noDataIv = null;
    target.refreshLayout = null;
    target.btnPrev = null;
    target.btnNext = null;
    target.llBottom = null;
    target.tvHeader = null;
  }
}
