/*
 * Assigns the activity's back button, toolbar, tab layout and pager from the inflated layout and
 * clears them on unbind. No click handling is set here, because the activity registers its own
 * listener on btnBack. The one-argument constructor searches the window's decor view.
 */
package com.braviro.study.home.upgrading;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.braviro.study.R;

public class UpGradingActivity_ViewBinding implements Unbinder {
  private UpGradingActivity target;

  public UpGradingActivity_ViewBinding(UpGradingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type.
   */
  public UpGradingActivity_ViewBinding(UpGradingActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UpGradingActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.toolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
