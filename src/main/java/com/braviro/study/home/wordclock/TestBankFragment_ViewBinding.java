/*
 * Connects TestBankFragment's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each required view by id, stores it in the fragment and attaches debounced
 * click listeners that forward to onViewClicked. unbind reverses this by nulling the fields and
 * detaching the listeners.
 */
package com.braviro.study.home.wordclock;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class TestBankFragment_ViewBinding implements Unbinder {
  private TestBankFragment target;

  /**
   * Kept so that unbind can remove the favourite icon's click listener; showAnswerView does the
   * same for the show-answer text.
   */
  private View collectionView;

  private View showAnswerView;

  public TestBankFragment_ViewBinding(final TestBankFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the description string, when the id is absent or the
    // view has a different type.
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    collectionView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap runs
    // onViewClicked once; both listeners share that handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_answer, "field 'tvShowAnswer' and method 'onViewClicked'");
    target.tvShowAnswer = Utils.castView(view, R.id.tv_show_answer, "field 'tvShowAnswer'", TextView.class);
    showAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvAnswerDetail = Utils.findRequiredViewAsType(source, R.id.tv_answer_detail, "field 'tvAnswerDetail'", TextView.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestBankFragment target = this.target;
    // Nulling target first makes unbind one-shot: a second call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionTitle = null;
    target.ivCollection = null;
    target.tvQuestionContent = null;
    target.recyclerView = null;
    target.tvShowAnswer = null;
    target.tvAnswer = null;
    target.tvAnswerDetail = null;
    target.rvAnswer = null;
    target.llAnswer = null;

    // Removing the listeners stops the views from calling back into the fragment once its view is
    // torn down.
    collectionView.setOnClickListener(null);
    collectionView = null;
    showAnswerView.setOnClickListener(null);
    showAnswerView = null;
  }
}
