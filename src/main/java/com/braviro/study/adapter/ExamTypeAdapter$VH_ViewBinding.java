/*
 * Finds the single label view of a row and stores it in `ExamTypeAdapter.VH`, then clears it on
 * `unbind`.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ExamTypeAdapter$VH_ViewBinding implements Unbinder {
  private ExamTypeAdapter.VH target;

  @UiThread
  public ExamTypeAdapter$VH_ViewBinding(ExamTypeAdapter.VH target, View source) {
    this.target = target;

    // Throws if `R.id.text` is missing from `source` or is not a `TextView`.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamTypeAdapter.VH target = this.target;
    // Throws when `unbind` is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
