/*
 * Binds the views of one question-result row to the fields of its view holder, and clears those
 * fields again on unbind. The constructor looks up each id under the given root view and casts it
 * to the field's type; ButterKnife's findRequiredViewAsType throws if a view is missing or has
 * another type, so the layout must contain all thirteen ids. unbind reverses the binding once.
 * Calling unbind a second time throws, because the target reference is dropped on the first call.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class QuestionChoiceResultAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; it is set to null by unbind, which also marks the binding as
   * already cleared.
   */
  private QuestionChoiceResultAdapter.VH target;

  /**
   * Runs when the holder is built, so every field is non-null before any bind call reads it; the
   * string argument only names the field in the error message.
   */
  public QuestionChoiceResultAdapter$VH_ViewBinding(QuestionChoiceResultAdapter.VH target,
      View source) {
    this.target = target;

    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvChooseAnswer = Utils.findRequiredViewAsType(source, R.id.tv_choose_answer, "field 'tvChooseAnswer'", TextView.class);
    target.tvTrueAnswer = Utils.findRequiredViewAsType(source, R.id.tv_true_answer, "field 'tvTrueAnswer'", TextView.class);
    target.tvAnswerAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_answer_analysis, "field 'tvAnswerAnalysis'", TextView.class);
    target.tvAnswerDetail = Utils.findRequiredViewAsType(source, R.id.tv_answer_detail, "field 'tvAnswerDetail'", TextView.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    target.llAnswerAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_answer_analysis, "field 'llAnswerAnalysis'", LinearLayout.class);
    target.tvTeacherComments = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comments, "field 'tvTeacherComments'", TextView.class);
    target.tvCommentsDetail = Utils.findRequiredViewAsType(source, R.id.tv_comments_detail, "field 'tvCommentsDetail'", TextView.class);
    target.llTeacherComments = Utils.findRequiredViewAsType(source, R.id.ll_teacher_comments, "field 'llTeacherComments'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionChoiceResultAdapter.VH target = this.target;
    // A second unbind fails fast here instead of silently nulling an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding keeps no reference to the holder after
    // this call.
    this.target = null;

    target.tvQuestionContent = null;
    target.rvPhoto = null;
    target.recyclerView = null;
    target.cardView = null;
    target.tvChooseAnswer = null;
    target.tvTrueAnswer = null;
    target.tvAnswerAnalysis = null;
    target.tvAnswerDetail = null;
    target.rvAnswer = null;
    target.llAnswerAnalysis = null;
    target.tvTeacherComments = null;
    target.tvCommentsDetail = null;
    target.llTeacherComments = null;
  }
}
