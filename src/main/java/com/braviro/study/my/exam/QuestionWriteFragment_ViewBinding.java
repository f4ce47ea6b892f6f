/*
 * ButterKnife binder for QuestionWriteFragment. The constructor finds the pager and subtitle views
 * in the inflated layout and assigns them to the fragment. It throws if a view is missing or has
 * the wrong type. unbind() sets those fields back to null.
 */
package com.braviro.study.my.exam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class QuestionWriteFragment_ViewBinding implements Unbinder {
  private QuestionWriteFragment target;

  @UiThread
  public QuestionWriteFragment_ViewBinding(QuestionWriteFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionWriteFragment target = this.target;
    // A second unbind call fails, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvSubtitle = null;
  }
}
