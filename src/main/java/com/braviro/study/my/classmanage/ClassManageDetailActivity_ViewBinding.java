/*
 * Binds the 20 views of ClassManageDetailActivity's layout into the activity's fields, and
 * unbind() sets every one back to null. The views fall into four groups: the title bar, the
 * headmaster card (photo, name, phone, call icon, home message), the student list with its
 * have-data and no-data containers, and five clickable rows for other class functions. The two
 * constructors differ only in the root view searched. No click listeners are attached here, so the
 * activity must wire up any clicks itself after binding.
 */
package com.braviro.study.my.classmanage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.AutoTextView;
import com.braviro.study.view.RoundImageView;

public class ClassManageDetailActivity_ViewBinding implements Unbinder {
  private ClassManageDetailActivity target;

  @UiThread
  public ClassManageDetailActivity_ViewBinding(ClassManageDetailActivity target) {
    // The decor view holds the whole content tree, so every id below must be present in the layout
    // passed to setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassManageDetailActivity_ViewBinding(ClassManageDetailActivity target, View source) {
    this.target = target;

    // Lookups run in declaration order, and the first missing or mistyped id throws. The fields
    // assigned before it stay set, and the ones after it stay null.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The photo is bound as RoundImageView and the home message as AutoTextView. The layout must
    // declare these exact custom classes, or the type check fails.
    target.ivHeadmasterPhoto = Utils.findRequiredViewAsType(source, R.id.iv_headmaster_photo, "field 'ivHeadmasterPhoto'", RoundImageView.class);
    target.tvHeadmasterName = Utils.findRequiredViewAsType(source, R.id.tv_headmaster_name, "field 'tvHeadmasterName'", TextView.class);
    target.tvHeadmasterPhone = Utils.findRequiredViewAsType(source, R.id.tv_headmaster_phone, "field 'tvHeadmasterPhone'", TextView.class);
    target.ivCallPhone = Utils.findRequiredViewAsType(source, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
    target.tvHomeMessage = Utils.findRequiredViewAsType(source, R.id.tv_home_message, "field 'tvHomeMessage'", AutoTextView.class);
    target.llDsDbi = Utils.findRequiredViewAsType(source, R.id.ll_DsDbi, "field 'llDsDbi'", LinearLayout.class);
    target.tvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'tvStudentNum'", TextView.class);
    target.ivStudentNum = Utils.findRequiredViewAsType(source, R.id.iv_student_num, "field 'ivStudentNum'", ImageView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    // llHaveData and llNoData are bound separately, so the activity can switch between the list
    // and the empty-state tip and contact-teacher button by visibility alone.
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_have_data, "field 'llHaveData'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.btnContactTeacher = Utils.findRequiredViewAsType(source, R.id.btn_contact_teacher, "field 'btnContactTeacher'", Button.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // These five RelativeLayouts are the entry rows for mass messaging, study tasks, study
    // reports, instant messages and study notes.
    target.rlMassMessage = Utils.findRequiredViewAsType(source, R.id.rl_mass_message, "field 'rlMassMessage'", RelativeLayout.class);
    target.rlStudyTask = Utils.findRequiredViewAsType(source, R.id.rl_study_task, "field 'rlStudyTask'", RelativeLayout.class);
    target.rlStudyReporter = Utils.findRequiredViewAsType(source, R.id.rl_study_reporter, "field 'rlStudyReporter'", RelativeLayout.class);
    target.rlImMessage = Utils.findRequiredViewAsType(source, R.id.rl_im_message, "field 'rlImMessage'", RelativeLayout.class);
    target.rlStudyNote = Utils.findRequiredViewAsType(source, R.id.rl_study_note, "field 'rlStudyNote'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassManageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields. A second unbind() therefore throws rather than clearing
    // fields that the activity may have bound again.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.ivHeadmasterPhoto = null;
    target.tvHeadmasterName = null;
    target.tvHeadmasterPhone = null;
    target.ivCallPhone = null;
    target.tvHomeMessage = null;
    target.llDsDbi = null;
    target.tvStudentNum = null;
    target.ivStudentNum = null;
    target.listRv = null;
    target.llHaveData = null;
    target.tvTips = null;
    target.btnContactTeacher = null;
    target.llNoData = null;
    target.rlMassMessage = null;
    target.rlStudyTask = null;
    target.rlStudyReporter = null;
    target.rlImMessage = null;
    target.rlStudyNote = null;
  }
}
