/*
 * Looks up the four views of an exam row by resource id and stores them in the holder's fields.
 * `unbind` later clears those fields. ButterKnife finds this class by name when `ExamAdapter.VH`
 * calls `ButterKnife.bind`, so the field names and ids here must match the holder's annotations.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ExamAdapter$VH_ViewBinding implements Unbinder {
  private ExamAdapter.VH target;

  @UiThread
  public ExamAdapter$VH_ViewBinding(ExamAdapter.VH target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing from `source` or the view is not of the
    // given class. The quoted field name appears in that error.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGoExam = Utils.findRequiredViewAsType(source, R.id.tv_go_exam, "field 'tvGoExam'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamAdapter.VH target = this.target;
    // `unbind` may run only once. A second call finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.tvTitle = null;
    target.tvGoExam = null;
    target.tvTime = null;
  }
}
