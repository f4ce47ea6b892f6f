/*
 * Looks up the thirteen views of a QuestionWriteResultAdapter.VH row by id and assigns them to the
 * holder's fields. These are three image lists, two collapsible sections with their header texts,
 * and the answer and comment texts. unbind nulls every one of them again.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class QuestionWriteResultAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holds the row until unbind. Null afterwards marks the binding as cleared.
   */
  private QuestionWriteResultAdapter.VH target;

  /**
   * Every lookup is required. A missing id, or a view of another class, makes construction fail
   * with the quoted field name in the message. Any layout used with this holder must therefore
   * keep all thirteen ids with these view classes.
   */
  public QuestionWriteResultAdapter$VH_ViewBinding(QuestionWriteResultAdapter.VH target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvChooseAnswer = Utils.findRequiredViewAsType(source, R.id.tv_choose_answer, "field 'tvChooseAnswer'", TextView.class);
    target.tvTrueAnswer = Utils.findRequiredViewAsType(source, R.id.tv_true_answer, "field 'tvTrueAnswer'", TextView.class);
    target.tvAnswerAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_answer_analysis, "field 'tvAnswerAnalysis'", TextView.class);
    target.tvAnswerDetail = Utils.findRequiredViewAsType(source, R.id.tv_answer_detail, "field 'tvAnswerDetail'", TextView.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    target.rvStuAnswer = Utils.findRequiredViewAsType(source, R.id.rv_stu_answer, "field 'rvStuAnswer'", RecyclerView.class);
    // The two LinearLayouts are the sections the adapter shows and hides when their header texts
    // are tapped.
    target.llAnswerAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_answer_analysis, "field 'llAnswerAnalysis'", LinearLayout.class);
    target.tvTeacherComments = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comments, "field 'tvTeacherComments'", TextView.class);
    target.tvCommentsDetail = Utils.findRequiredViewAsType(source, R.id.tv_comments_detail, "field 'tvCommentsDetail'", TextView.class);
    target.llTeacherComments = Utils.findRequiredViewAsType(source, R.id.ll_teacher_comments, "field 'llTeacherComments'", LinearLayout.class);
    target.tvStuAnswer = Utils.findRequiredViewAsType(source, R.id.tv_stu_answer, "field 'tvStuAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionWriteResultAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields, so a repeated unbind throws at the check above
    // instead of nulling the fields twice.
    this.target = null;

    target.text = null;
    target.rvPhoto = null;
    target.tvChooseAnswer = null;
    target.tvTrueAnswer = null;
    target.tvAnswerAnalysis = null;
    target.tvAnswerDetail = null;
    target.rvAnswer = null;
    target.rvStuAnswer = null;
    target.llAnswerAnalysis = null;
    target.tvTeacherComments = null;
    target.tvCommentsDetail = null;
    target.llTeacherComments = null;
    target.tvStuAnswer = null;
  }
}
