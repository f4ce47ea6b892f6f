/*
 * Binds the chapter title and the nested question grid of an answer sheet row to their views, and
 * clears them again. The constructor finds both required ids under the source view. unbind nulls
 * them and works only once.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class AnswerSheetAdapter$VH_ViewBinding implements Unbinder {
  private AnswerSheetAdapter.VH target;

  public AnswerSheetAdapter$VH_ViewBinding(AnswerSheetAdapter.VH target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvAnswerSheet = Utils.findRequiredViewAsType(source, R.id.rv_answer_sheet, "field 'rvAnswerSheet'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnswerSheetAdapter.VH target = this.target;
    // Clearing the target first makes any repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvAnswerSheet = null;
  }
}
