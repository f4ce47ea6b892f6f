/*
 * ButterKnife binding for the congratulation activity: it looks up the image, cancel button, text
 * and speaker views by id and assigns them to the activity's fields, and unbind sets them back to
 * null.
 */
package com.braviro.study.home.englishstudy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ExamCongratulationDialog_ViewBinding implements Unbinder {
  private ExamCongratulationDialog target;

  /**
   * Uses the window's decor view as the lookup root, so it must run after setContentView or the
   * views are not found.
   */
  public ExamCongratulationDialog_ViewBinding(ExamCongratulationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamCongratulationDialog_ViewBinding(ExamCongratulationDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or is not of the stated type.
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.ivLaba = Utils.findRequiredViewAsType(source, R.id.iv_laba, "field 'ivLaba'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExamCongratulationDialog target = this.target;
    // Unbinding twice throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topIv = null;
    target.cancelBtn = null;
    target.content = null;
    target.ivLaba = null;
  }
}
