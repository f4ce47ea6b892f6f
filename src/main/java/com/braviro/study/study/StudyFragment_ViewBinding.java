/*
 * Connects twenty view fields of StudyFragment to views looked up by id in a given root view, and
 * nulls them all on unbind, following ButterKnife's Unbinder contract.
 */
package com.braviro.study.study;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.MarqueeTextView;
import com.braviro.study.view.RoundImageView;

public class StudyFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private StudyFragment target;

  /**
   * This is the only constructor, so the caller must pass the inflated root view that contains all
   * twenty ids.
   */
  @UiThread
  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class throws at bind time, with
    // the quoted field name in the message, instead of leaving a field null.
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", RoundImageView.class);
    target.tvAllLearn = Utils.findRequiredViewAsType(source, R.id.tv_all_learn, "field 'tvAllLearn'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.ivRanking = Utils.findRequiredViewAsType(source, R.id.iv_ranking, "field 'ivRanking'", ImageView.class);
    target.tvTodayLearn = Utils.findRequiredViewAsType(source, R.id.tv_today_learn, "field 'tvTodayLearn'", TextView.class);
    target.tvContinLearn = Utils.findRequiredViewAsType(source, R.id.tv_contin_learn, "field 'tvContinLearn'", TextView.class);
    target.tvCompleteCourse = Utils.findRequiredViewAsType(source, R.id.tv_complete_course, "field 'tvCompleteCourse'", TextView.class);
    // tvHomeMessage1 is typed as MarqueeTextView while tvHomeMessage2 is a plain TextView, so the
    // view classes in the layout must match these types.
    target.tvHomeMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_home_message1, "field 'tvHomeMessage1'", MarqueeTextView.class);
    target.llStudyReport = Utils.findRequiredViewAsType(source, R.id.ll_study_report, "field 'llStudyReport'", LinearLayout.class);
    target.llLearnHistory = Utils.findRequiredViewAsType(source, R.id.ll_learn_history, "field 'llLearnHistory'", LinearLayout.class);
    target.llSummaryWrong = Utils.findRequiredViewAsType(source, R.id.ll_summary_wrong, "field 'llSummaryWrong'", LinearLayout.class);
    target.llOnlineQbank = Utils.findRequiredViewAsType(source, R.id.ll_online_qbank, "field 'llOnlineQbank'", LinearLayout.class);
    target.ivCache = Utils.findRequiredViewAsType(source, R.id.iv_cache, "field 'ivCache'", ImageView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.listUncompleteRv = Utils.findRequiredViewAsType(source, R.id.list_uncomplete_rv, "field 'listUncompleteRv'", RecyclerView.class);
    target.listCompleteRv = Utils.findRequiredViewAsType(source, R.id.list_complete_rv, "field 'listCompleteRv'", RecyclerView.class);
    target.tvHomeMessage2 = Utils.findRequiredViewAsType(source, R.id.tv_home_message2, "field 'tvHomeMessage2'", TextView.class);
    target.llded = Utils.findRequiredViewAsType(source, R.id.llded, "field 'llded'", LinearLayout.class);
    // The refresh container here is the AndroidX SwipeRefreshLayout, not the PtrFrameLayout used
    // on the learn-history screen.
    target.mainSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.main_swiperefreshlayout, "field 'mainSwiperefreshlayout'", SwipeRefreshLayout.class);
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'flHeader'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be cleared before the view fields are released.
    StudyFragment target = this.target;
    // Calling unbind twice throws, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field drops the fragment's references to its old view hierarchy; the
    // fields must not be used after unbind until a new binding exists.
    target.ivUserPhoto = null;
    target.tvAllLearn = null;
    target.tvRanking = null;
    target.ivRanking = null;
    target.tvTodayLearn = null;
    target.tvContinLearn = null;
    target.tvCompleteCourse = null;
    target.tvHomeMessage1 = null;
    target.llStudyReport = null;
    target.llLearnHistory = null;
    target.llSummaryWrong = null;
    target.llOnlineQbank = null;
    target.ivCache = null;
    target.tvCache = null;
    target.listUncompleteRv = null;
    target.listCompleteRv = null;
    target.tvHomeMessage2 = null;
    target.llded = null;
    target.mainSwiperefreshlayout = null;
    target.flHeader = null;
  }
}
