/*
 * Binds the report activity's seventeen view fields to views found by id, and clears them again.
 * The one-argument constructor searches the activity's decor view. Each lookup throws if the id is
 * missing or the view has another type, naming the field in the message. unbind nulls every field
 * and the stored target, so a second call throws IllegalStateException.
 */
package com.braviro.study.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.RoundImageView;

public class StudyReportActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private StudyReportActivity target;

  public StudyReportActivity_ViewBinding(StudyReportActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public StudyReportActivity_ViewBinding(StudyReportActivity target, View source) {
    this.target = target;

    // Fields are assigned in declaration order; the first failing lookup aborts the constructor,
    // leaving earlier fields set and later ones untouched.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWellKnownSaying = Utils.findRequiredViewAsType(source, R.id.tv_well_known_saying, "field 'tvWellKnownSaying'", TextView.class);
    target.tvStudyWeek = Utils.findRequiredViewAsType(source, R.id.tv_study_week, "field 'tvStudyWeek'", TextView.class);
    target.tvCompleteWeek = Utils.findRequiredViewAsType(source, R.id.tv_complete_week, "field 'tvCompleteWeek'", TextView.class);
    target.tvLatestTime = Utils.findRequiredViewAsType(source, R.id.tv_latest_time, "field 'tvLatestTime'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
    target.tvStudyWords = Utils.findRequiredViewAsType(source, R.id.tv_study_words, "field 'tvStudyWords'", TextView.class);
    target.tvStudyDays = Utils.findRequiredViewAsType(source, R.id.tv_study_days, "field 'tvStudyDays'", TextView.class);
    target.tvTotalDays = Utils.findRequiredViewAsType(source, R.id.tv_total_days, "field 'tvTotalDays'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyReportActivity target = this.target;
    // Target is cleared before the fields, so a repeated unbind sees null here and throws instead
    // of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnShare = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvWellKnownSaying = null;
    target.tvStudyWeek = null;
    target.tvCompleteWeek = null;
    target.tvLatestTime = null;
    target.ivQrcode = null;
    target.wholeLl = null;
    target.tvStudyWords = null;
    target.tvStudyDays = null;
    target.tvTotalDays = null;
    target.rlTitle = null;
    target.ivMedal = null;
    target.tvTip = null;
  }
}
