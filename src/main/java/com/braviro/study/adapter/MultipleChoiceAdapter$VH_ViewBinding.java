/*
 * Connects MultipleChoiceAdapter.VH to a question row. The constructor finds the question text
 * view and two RecyclerViews, one for the question picture and one for the options. unbind nulls
 * all three so the holder drops them.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class MultipleChoiceAdapter$VH_ViewBinding implements Unbinder {
  private MultipleChoiceAdapter.VH target;

  @UiThread
  public MultipleChoiceAdapter$VH_ViewBinding(MultipleChoiceAdapter.VH target, View source) {
    this.target = target;

    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleChoiceAdapter.VH target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionContent = null;
    target.rvPhoto = null;
    target.recyclerView = null;
  }
}
