/*
 * Fills MyWordActivity's back button, action text, toolbar, tab layout and view pager fields by
 * finding each id in a view tree and casting it to the expected type. The one-argument constructor
 * searches the activity window's decor view. The two-argument form accepts any root view. unbind
 * nulls the same five fields and may run only once per binding.
 */
package com.braviro.study.home.wordclock;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.braviro.study.R;

public class MyWordActivity_ViewBinding implements Unbinder {
  private MyWordActivity target;

  @UiThread
  public MyWordActivity_ViewBinding(MyWordActivity target) {
    // Binding against the decor view searches the activity's whole inflated layout, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWordActivity_ViewBinding(MyWordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the quoted
    // field name appears in the error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyWordActivity target = this.target;
    // The first unbind clears target, so a repeated call fails here instead of silently re-nulling
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnAction = null;
    target.toolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
