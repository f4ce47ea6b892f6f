/*
 * Binds TaskBigImgActivity's pager and page counter from its window, and nulls both fields on
 * unbind.
 */
package com.braviro.study.community;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

/**
 * Binds the views of TaskBigImgActivity by id; every view is required.
 */
public class TaskBigImgActivity_ViewBinding implements Unbinder {
  private TaskBigImgActivity target;

  @UiThread
  public TaskBigImgActivity_ViewBinding(TaskBigImgActivity target) {
    // Uses the decor view as the root, so both ids must be in the activity's layout and of the
    // expected type, or binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskBigImgActivity_ViewBinding(TaskBigImgActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskBigImgActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvNum = null;
  }
}
