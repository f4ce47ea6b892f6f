/*
 * Fills the view fields of StudyProjectHistoryAdapter.VH from a row's inflated layout and releases
 * them later. The constructor looks up each of the twenty-one views by resource id and assigns it
 * to the matching holder field. unbind drops the holder and nulls those same fields.
 * ButterKnife.bind in the holder's constructor finds and builds this class by name, so the fields
 * here must stay in step with the @BindView fields there.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.RoundImageView;

public class StudyProjectHistoryAdapter$VH_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null once unbind has run, and that is how a second unbind is
   * detected.
   */
  private StudyProjectHistoryAdapter.VH target;

  /**
   * Binding happens eagerly. Every lookup is required, so a layout that lacks one of these ids, or
   * has a view of another type, fails here with an exception carrying the quoted field
   * description, instead of leaving a null field to fail later.
   */
  public StudyProjectHistoryAdapter$VH_ViewBinding(StudyProjectHistoryAdapter.VH target,
      View source) {
    this.target = target;

    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", RoundImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tvStudyTime'", TextView.class);
    target.tvStudyWords = Utils.findRequiredViewAsType(source, R.id.tv_study_words, "field 'tvStudyWords'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvRemarks1 = Utils.findRequiredViewAsType(source, R.id.tv_remarks_1, "field 'tvRemarks1'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.boxContent = Utils.findRequiredViewAsType(source, R.id.box_content, "field 'boxContent'", LinearLayout.class);
    // The field name differs from the id here: motionBox is bound to the motionContainer id, so a
    // rename on either side must be matched on the other.
    target.motionBox = Utils.findRequiredViewAsType(source, R.id.motionContainer, "field 'motionBox'", MotionLayout.class);
  }

  @Override
  public void unbind() {
    StudyProjectHistoryAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the field writes, so a second unbind hits the check above
    // and throws.
    this.target = null;

    // Each view field set in the constructor is nulled here, so the holder keeps no reference to
    // the row's views. A field added to the constructor needs a matching line here.
    target.ivUserPhoto = null;
    target.userName = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvProject = null;
    target.ivArrow = null;
    target.tvStudyTime = null;
    target.tvStudyWords = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvRemarks1 = null;
    target.tvRemarks = null;
    target.progressbar = null;
    target.tvProgress = null;
    target.tvContent = null;
    target.listRv = null;
    target.tvAnswerContent = null;
    target.llAnswer = null;
    target.llContent = null;
    target.boxContent = null;
    target.motionBox = null;
  }
}
