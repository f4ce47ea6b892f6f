/*
 * Connects the fields of MyStudyReportActivity to views found under a root view, and sends taps on
 * iv_back and iv_share to onViewClicked through DebouncingOnClickListener. unbind reverses this:
 * it nulls the target's fields and both click listeners, and a second call throws because target
 * has already been cleared.
 */
package com.braviro.study.my.myclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.braviro.study.R;
import com.braviro.study.view.WrapContentHeightViewPager;

public class MyStudyReportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private MyStudyReportActivity target;

  /**
   * The back and share views are kept separately so that unbind can detach their click listeners.
   */
  private View ivBackView;

  private View ivShareView;

  public MyStudyReportActivity_ViewBinding(MyStudyReportActivity target) {
    // With no root given, the activity window's decor view is used, so every id is looked up
    // across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public MyStudyReportActivity_ViewBinding(final MyStudyReportActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers fail with a message naming the field when an id is missing or has
    // a different type.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // One lookup serves both the field and the click handler, so the listener sits on the same
    // view that ivBack holds.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvExcitation = Utils.findRequiredViewAsType(source, R.id.tv_excitation, "field 'tvExcitation'", TextView.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tvStudyTime'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip_, "field 'tvTip'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    MyStudyReportActivity target = this.target;
    // The check runs before target is nulled, so only the first call succeeds and any repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivBack = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.ivAvater = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvExcitation = null;
    target.tvStudyTime = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivTip = null;
    target.ivCode = null;
    target.tvTip = null;
    target.llContent = null;
    target.nsv = null;

    // The listeners are removed here because they hold the activity as target and call
    // onViewClicked on it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
