/*
 * Connects a QuestionBankFragment to the views under the given root. Each id is looked up, cast
 * and stored in the fragment's fields, and clicks on the show-answer text call the fragment's
 * onViewClicked. unbind, reached from the fragment's onDestroyView, clears those fields and the
 * listener, and calling it a second time throws.
 */
package com.braviro.study.home.onlineqbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class QuestionBankFragment_ViewBinding implements Unbinder {
  private QuestionBankFragment target;

  /**
   * Held so unbind can remove the click listener from the show-answer view.
   */
  private View tvShowAnswerView;

  /**
   * The source is the inflated fragment layout, so every id must exist in it or the required
   * lookup throws.
   */
  public QuestionBankFragment_ViewBinding(final QuestionBankFragment target, View source) {
    this.target = target;

    View view;
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The fragment's click handler takes no arguments, so the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.tv_show_answer, "field 'tvShowAnswer' and method 'onViewClicked'");
    target.tvShowAnswer = Utils.castView(view, R.id.tv_show_answer, "field 'tvShowAnswer'", TextView.class);
    tvShowAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvAnswerDetail = Utils.findRequiredViewAsType(source, R.id.tv_answer_detail, "field 'tvAnswerDetail'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionBankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail the null check above.
    this.target = null;

    target.tvQuestionTitle = null;
    target.tvQuestionContent = null;
    target.recyclerView = null;
    target.tvShowAnswer = null;
    target.tvAnswer = null;
    target.tvAnswerDetail = null;
    target.llAnswer = null;
    target.rvPhoto = null;
    target.rvAnswer = null;
    target.ivCollection = null;

    // Removing the listener drops the view's reference to the fragment held by the anonymous
    // listener.
    tvShowAnswerView.setOnClickListener(null);
    tvShowAnswerView = null;
  }
}
