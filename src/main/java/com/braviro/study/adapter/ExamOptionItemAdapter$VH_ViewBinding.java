/*
 * Finds the radio icon and the option text of an answer-option row and assigns them to
 * `ExamOptionItemAdapter.VH`. `unbind` clears both fields so the holder no longer refers to those
 * views.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ExamOptionItemAdapter$VH_ViewBinding implements Unbinder {
  private ExamOptionItemAdapter.VH target;

  @UiThread
  public ExamOptionItemAdapter$VH_ViewBinding(ExamOptionItemAdapter.VH target, View source) {
    this.target = target;

    // Throws if either id is absent from `source` or names a view of another class.
    target.ivRadio = Utils.findRequiredViewAsType(source, R.id.iv_radio, "field 'ivRadio'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamOptionItemAdapter.VH target = this.target;
    // A second `unbind` call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRadio = null;
    target.tvName = null;
  }
}
