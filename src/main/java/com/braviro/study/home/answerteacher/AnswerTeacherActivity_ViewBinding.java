/*
 * Connects the five view fields of AnswerTeacherActivity to the views with matching ids, and
 * clears them on unbind. The one-argument constructor looks in the activity's window decor view,
 * while the two-argument one looks under any root it is given.
 */
package com.braviro.study.home.answerteacher;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.braviro.study.R;

public class AnswerTeacherActivity_ViewBinding implements Unbinder {
  private AnswerTeacherActivity target;

  public AnswerTeacherActivity_ViewBinding(AnswerTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerTeacherActivity_ViewBinding(AnswerTeacherActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing from the layout, and names
    // the field in the message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // viewFd is a plain View, so it is found without a cast to a specific type.
    target.viewFd = Utils.findRequiredView(source, R.id.view_fd, "field 'viewFd'");
  }

  @Override
  public void unbind() {
    AnswerTeacherActivity target = this.target;
    // The first unbind nulls target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.toolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.viewFd = null;
  }
}
