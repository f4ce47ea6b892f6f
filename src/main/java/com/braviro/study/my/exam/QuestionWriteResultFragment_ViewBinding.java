/*
 * ButterKnife binder for QuestionWriteResultFragment. The constructor looks up the required pager
 * and subtitle views and assigns them to the fragment, failing if either is missing or of the
 * wrong type. unbind() sets both fields to null and marks the binding as cleared.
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

public class QuestionWriteResultFragment_ViewBinding implements Unbinder {
  private QuestionWriteResultFragment target;

  @UiThread
  public QuestionWriteResultFragment_ViewBinding(QuestionWriteResultFragment target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionWriteResultFragment target = this.target;
    // Guards against unbinding twice, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvSubtitle = null;
  }
}
