/*
 * Looks up each view of a MyViewHolder row by its resource id and stores it in the holder's
 * fields, and clears those fields again on unbind. The constructor does every lookup at once.
 * Utils.findRequiredViewAsType fails when the id is missing or the view has another class, and its
 * message uses the quoted field name. unbind works once per binding: a second call throws
 * IllegalStateException.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class QuestionQuestionListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row until unbind. Null afterwards marks the binding as cleared.
   */
  private QuestionQuestionListAdapter.MyViewHolder target;

  public QuestionQuestionListAdapter$MyViewHolder_ViewBinding(QuestionQuestionListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.rightOffTv = Utils.findRequiredViewAsType(source, R.id.rightOff_tv, "field 'rightOffTv'", TextView.class);
    target.rightOffLl = Utils.findRequiredViewAsType(source, R.id.rightOff_ll, "field 'rightOffLl'", LinearLayout.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionQuestionListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields, so any later unbind stops at the check above.
    this.target = null;

    target.tvTitle = null;
    target.pbBar = null;
    target.tvProgress = null;
    target.rightOffTv = null;
    target.rightOffLl = null;
    target.wholeLl = null;
    target.tvAgain = null;
  }
}
