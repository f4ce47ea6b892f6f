/*
 * Binds the title bar, tab layout, ViewPager and tip text of ClassStudyReportActivity into its
 * fields. It also routes clicks on the back icon to onViewClicked(), and detaches that listener
 * again on unbind.
 */
package com.braviro.study.my.classmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.braviro.study.R;

public class ClassStudyReportActivity_ViewBinding implements Unbinder {
  private ClassStudyReportActivity target;

  private View backView;

  @UiThread
  public ClassStudyReportActivity_ViewBinding(ClassStudyReportActivity target) {
    // The decor view is searched, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassStudyReportActivity_ViewBinding(final ClassStudyReportActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is found once and then cast. Its quoted description names both the field and
    // the click method, so a missing view reports both in one error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept here so that unbind() can remove the listener after the activity's field
    // has been cleared.
    backView = view;
    // The debouncing listener drops further taps until the current click has been handled, so a
    // double tap calls finish() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip_, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassStudyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvTip = null;

    // Removing the listener drops the anonymous listener's reference to the activity. Without it,
    // the view would keep calling into an unbound target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
