/*
 * Fills the activity's four view fields by looking up their ids in a view tree, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when an id is absent or when the view has a different type. unbind
 * can run only once: it nulls target first, so a second call throws IllegalStateException.
 */
package com.braviro.study.my.summary;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.braviro.study.R;

public class WrongSummaryActivity_ViewBinding implements Unbinder {
  private WrongSummaryActivity target;

  @UiThread
  public WrongSummaryActivity_ViewBinding(WrongSummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongSummaryActivity_ViewBinding(WrongSummaryActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WrongSummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.toolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
