/*
 * Connects MultipleChoiceResultAdapter.VH to a result row. The constructor looks up thirteen views
 * by id: the question text, picture and option lists, the card, the chosen and correct answer
 * texts, and the analysis and teacher-comment headers, texts, lists and panels. unbind nulls each
 * of them. Each lookup fills one field on its own, so their order does not matter.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class MultipleChoiceResultAdapter$VH_ViewBinding implements Unbinder {
  private MultipleChoiceResultAdapter.VH target;

  @UiThread
  public MultipleChoiceResultAdapter$VH_ViewBinding(MultipleChoiceResultAdapter.VH target,
      View source) {
    this.target = target;

    // Any of these ids missing from item_question_choice_result, or a view of another type, makes
    // this constructor throw with the field's name in the message.
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.tvChooseAnswer = Utils.findRequiredViewAsType(source, R.id.tv_choose_answer, "field 'tvChooseAnswer'", TextView.class);
    target.tvTrueAnswer = Utils.findRequiredViewAsType(source, R.id.tv_true_answer, "field 'tvTrueAnswer'", TextView.class);
    target.tvAnswerAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_answer_analysis, "field 'tvAnswerAnalysis'", TextView.class);
    target.tvAnswerDetail = Utils.findRequiredViewAsType(source, R.id.tv_answer_detail, "field 'tvAnswerDetail'", TextView.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    // llAnswerAnalysis and llTeacherComments are the panels that the adapter shows and hides from
    // the two header click listeners.
    target.llAnswerAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_answer_analysis, "field 'llAnswerAnalysis'", LinearLayout.class);
    target.tvTeacherComments = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comments, "field 'tvTeacherComments'", TextView.class);
    target.tvCommentsDetail = Utils.findRequiredViewAsType(source, R.id.tv_comments_detail, "field 'tvCommentsDetail'", TextView.class);
    target.llTeacherComments = Utils.findRequiredViewAsType(source, R.id.ll_teacher_comments, "field 'llTeacherComments'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleChoiceResultAdapter.VH target = this.target;
    // A repeated unbind throws, since the first call set target to null; the fields are cleared
    // only after this check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
