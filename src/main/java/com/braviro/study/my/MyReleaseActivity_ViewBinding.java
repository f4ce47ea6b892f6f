/*
 * Connects MyReleaseActivity's three widgets to its fields and routes taps on the back arrow to
 * onViewClicked, then undoes both in unbind. The one-argument constructor binds against the
 * window's decor view, so setContentView must already have run.
 */
package com.braviro.study.my;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.braviro.study.R;

public class MyReleaseActivity_ViewBinding implements Unbinder {
  private MyReleaseActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View ivBackView;

  @UiThread
  public MyReleaseActivity_ViewBinding(MyReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyReleaseActivity_ViewBinding(final MyReleaseActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View, then cast for the field and reused for the listener. That is why
    // its description names both uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener ignores a second click that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Clearing the listener drops its captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
