/*
 * Connects the fragment's annotated view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each id in the given root view and assigns it with
 * the expected type. unbind nulls the same fields so the fragment no longer holds the views, and
 * after that this binding cannot be used again.
 */
package com.braviro.study.home.onlineqbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ReviewQuestionFragment_ViewBinding implements Unbinder {
  private ReviewQuestionFragment target;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, so the layout
   * must contain all ten views.
   */
  public ReviewQuestionFragment_ViewBinding(ReviewQuestionFragment target, View source) {
    this.target = target;

    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvShowAnswer = Utils.findRequiredViewAsType(source, R.id.tv_show_answer, "field 'tvShowAnswer'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvAnswerDetail = Utils.findRequiredViewAsType(source, R.id.tv_answer_detail, "field 'tvAnswerDetail'", TextView.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReviewQuestionFragment target = this.target;
    // A second unbind call fails here, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionTitle = null;
    target.tvQuestionContent = null;
    target.rvPhoto = null;
    target.recyclerView = null;
    target.tvShowAnswer = null;
    target.tvAnswer = null;
    target.tvAnswerDetail = null;
    target.rvAnswer = null;
    target.llAnswer = null;
    target.ivCollection = null;
  }
}
