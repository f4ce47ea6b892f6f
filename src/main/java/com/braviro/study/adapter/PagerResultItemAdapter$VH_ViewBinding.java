/*
 * Wires the graded-question holder to its layout: the constructor finds each required view by id
 * and type and assigns it to the holder. These are the option list, the chosen and correct answer
 * texts, the student's text and photo answers, and the analysis and teacher-comment sections with
 * their headers. unbind sets those fields back to null. It must follow construction and may run
 * only once.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class PagerResultItemAdapter$VH_ViewBinding implements Unbinder {
  private PagerResultItemAdapter.VH target;

  public PagerResultItemAdapter$VH_ViewBinding(PagerResultItemAdapter.VH target, View source) {
    this.target = target;

    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.tvQuestionSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_sub_title, "field 'tvQuestionSubTitle'", TextView.class);
    // Three RecyclerViews are looked up under separate ids: the option list, the student's photos
    // and the analysis photos. Each id must name a RecyclerView in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvChooseAnswer = Utils.findRequiredViewAsType(source, R.id.tv_choose_answer, "field 'tvChooseAnswer'", TextView.class);
    target.tvTrueAnswer = Utils.findRequiredViewAsType(source, R.id.tv_true_answer, "field 'tvTrueAnswer'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.rvStuAnswer = Utils.findRequiredViewAsType(source, R.id.rv_stu_answer, "field 'rvStuAnswer'", RecyclerView.class);
    target.tvAnswerAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_answer_analysis, "field 'tvAnswerAnalysis'", TextView.class);
    target.tvAnswerDetail = Utils.findRequiredViewAsType(source, R.id.tv_answer_detail, "field 'tvAnswerDetail'", TextView.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    target.llAnswerAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_answer_analysis, "field 'llAnswerAnalysis'", LinearLayout.class);
    // Each collapsible section pairs a header TextView with a LinearLayout body, and both must be
    // present because the adapter's click toggles use both.
    target.tvTeacherComments = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comments, "field 'tvTeacherComments'", TextView.class);
    target.tvCommentsDetail = Utils.findRequiredViewAsType(source, R.id.tv_comments_detail, "field 'tvCommentsDetail'", TextView.class);
    target.llTeacherComments = Utils.findRequiredViewAsType(source, R.id.ll_teacher_comments, "field 'llTeacherComments'", LinearLayout.class);
    target.tvStuAnswer = Utils.findRequiredViewAsType(source, R.id.tv_stu_answer, "field 'tvStuAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    PagerResultItemAdapter.VH target = this.target;
    // A null target means this binding was already cleared; nulling it before the fields makes any
    // later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionTitle = null;
    target.tvQuestionSubTitle = null;
    target.recyclerView = null;
    target.tvChooseAnswer = null;
    target.tvTrueAnswer = null;
    target.llItem = null;
    target.rvStuAnswer = null;
    target.tvAnswerAnalysis = null;
    target.tvAnswerDetail = null;
    target.rvAnswer = null;
    target.llAnswerAnalysis = null;
    target.tvTeacherComments = null;
    target.tvCommentsDetail = null;
    target.llTeacherComments = null;
    target.tvStuAnswer = null;
  }
}
