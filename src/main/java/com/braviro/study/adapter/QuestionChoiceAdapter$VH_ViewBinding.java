/*
 * Connects the question row holder's text view and its two nested lists to views in an inflated
 * row, and nulls them on unbind. Each lookup requires the id to exist with the expected type. A
 * second unbind throws because the holder reference is cleared first.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class QuestionChoiceAdapter$VH_ViewBinding implements Unbinder {
  private QuestionChoiceAdapter.VH target;

  public QuestionChoiceAdapter$VH_ViewBinding(QuestionChoiceAdapter.VH target, View source) {
    this.target = target;

    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionChoiceAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the null check above.
    this.target = null;

    target.tvQuestionContent = null;
    target.rvPhoto = null;
    target.recyclerView = null;
  }
}
