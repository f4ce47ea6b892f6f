/*
 * Binds the chapter title and the nested question grid of an answer sheet row to their views, and
 * clears them again. The constructor finds both required ids under the source view, and unbind
 * nulls them once. A second unbind throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class AnswerResultSheetAdapter$VH_ViewBinding implements Unbinder {
  private AnswerResultSheetAdapter.VH target;

  public AnswerResultSheetAdapter$VH_ViewBinding(AnswerResultSheetAdapter.VH target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvAnswerSheet = Utils.findRequiredViewAsType(source, R.id.rv_answer_sheet, "field 'rvAnswerSheet'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnswerResultSheetAdapter.VH target = this.target;
    // The target is dropped first, so any later unbind call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvAnswerSheet = null;
  }
}
