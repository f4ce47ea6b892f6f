/*
 * Finds each of the fragment's widgets by resource id inside a given root view and writes it into
 * the matching fragment field, then clears all those fields again when unbind is called. The
 * constructor can only work once the fragment's layout has been inflated into source, because
 * every lookup is required. unbind is single-use per binding: it drops the stored target, so a
 * second call throws instead of clearing anything.
 */
package com.braviro.study.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.RoundImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled; unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private MyFragment target;

  /**
   * Every lookup is required: if an id is absent from source, or the view found has the wrong
   * class, ButterKnife throws an exception naming the field from the quoted description. A layout
   * change that removes or retypes one of these views therefore fails here at bind time, not later
   * when the field is used.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Each result is assigned straight into a fragment field from this separate class, so none of
    // these fields may be private in MyFragment.
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.ivShopCart = Utils.findRequiredViewAsType(source, R.id.iv_shop_cart, "field 'ivShopCart'", ImageView.class);
    // Cast to the project's RoundImageView, so the view under iv_user_photo must be that class or
    // a subclass of it.
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", RoundImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // Fetched as a plain View with no cast, so any widget type may sit under this id.
    target.viewTeacOnline = Utils.findRequiredView(source, R.id.view_teac_online, "field 'viewTeacOnline'");
    target.tvTeacOnline = Utils.findRequiredViewAsType(source, R.id.tv_teac_online, "field 'tvTeacOnline'", TextView.class);
    target.llTeacOnline = Utils.findRequiredViewAsType(source, R.id.ll_teac_online, "field 'llTeacOnline'", LinearLayout.class);
    target.tvSchoolGrade = Utils.findRequiredViewAsType(source, R.id.tv_school_grade, "field 'tvSchoolGrade'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.llMyMessage = Utils.findRequiredViewAsType(source, R.id.ll_my_message, "field 'llMyMessage'", LinearLayout.class);
    target.llCheckClock = Utils.findRequiredViewAsType(source, R.id.ll_check_clock, "field 'llCheckClock'", LinearLayout.class);
    target.llMyClass = Utils.findRequiredViewAsType(source, R.id.ll_my_class, "field 'llMyClass'", LinearLayout.class);
    target.llWrongSummary = Utils.findRequiredViewAsType(source, R.id.ll_wrong_summary, "field 'llWrongSummary'", LinearLayout.class);
    target.llMyCourse = Utils.findRequiredViewAsType(source, R.id.ll_my_course, "field 'llMyCourse'", LinearLayout.class);
    target.llAnswerTeacher = Utils.findRequiredViewAsType(source, R.id.ll_answer_teacher, "field 'llAnswerTeacher'", LinearLayout.class);
    target.llCourseConsultant = Utils.findRequiredViewAsType(source, R.id.ll_course_consultant, "field 'llCourseConsultant'", LinearLayout.class);
    target.llMyCollection = Utils.findRequiredViewAsType(source, R.id.ll_my_collection, "field 'llMyCollection'", LinearLayout.class);
    target.llCacheCourse = Utils.findRequiredViewAsType(source, R.id.ll_cache_course, "field 'llCacheCourse'", LinearLayout.class);
    target.llOnlineQuestion = Utils.findRequiredViewAsType(source, R.id.ll_online_question, "field 'llOnlineQuestion'", LinearLayout.class);
    target.llMyOrder = Utils.findRequiredViewAsType(source, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    target.llMyAddress = Utils.findRequiredViewAsType(source, R.id.ll_my_address, "field 'llMyAddress'", LinearLayout.class);
    target.llShareApps = Utils.findRequiredViewAsType(source, R.id.ll_share_apps, "field 'llShareApps'", LinearLayout.class);
    target.llSetUp = Utils.findRequiredViewAsType(source, R.id.ll_set_up, "field 'llSetUp'", LinearLayout.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    target.llClassManage = Utils.findRequiredViewAsType(source, R.id.ll_class_manage, "field 'llClassManage'", LinearLayout.class);
    target.llCampusManage = Utils.findRequiredViewAsType(source, R.id.ll_campus_manage, "field 'llCampusManage'", LinearLayout.class);
    target.llEmptyManage = Utils.findRequiredViewAsType(source, R.id.ll_empty_manage, "field 'llEmptyManage'", LinearLayout.class);
    target.llOneTow = Utils.findRequiredViewAsType(source, R.id.ll_one_tow, "field 'llOneTow'", LinearLayout.class);
    target.llMyRelease = Utils.findRequiredViewAsType(source, R.id.ll_my_release, "field 'llMyRelease'", LinearLayout.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    target.llMyExam = Utils.findRequiredViewAsType(source, R.id.ll_my_exam, "field 'llMyExam'", LinearLayout.class);
    target.llStudyProject = Utils.findRequiredViewAsType(source, R.id.ll_study_project, "field 'llStudyProject'", LinearLayout.class);
    target.llStudyNotes = Utils.findRequiredViewAsType(source, R.id.ll_study_notes, "field 'llStudyNotes'", LinearLayout.class);
  }

  /**
   * Nulls the fragment's view fields so they stop keeping the old view tree reachable once the
   * fragment's view is gone.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // The field is read into a local and then nulled before any clearing. A second call therefore
    // finds null here and throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here. A field added above without a matching
    // line here would keep holding its view after unbind.
    target.ivSwitch = null;
    target.tvIdentity = null;
    target.ivShopCart = null;
    target.ivUserPhoto = null;
    target.userName = null;
    target.viewTeacOnline = null;
    target.tvTeacOnline = null;
    target.llTeacOnline = null;
    target.tvSchoolGrade = null;
    target.tvEdit = null;
    target.ivEdit = null;
    target.tvRelease = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.llMyMessage = null;
    target.llCheckClock = null;
    target.llMyClass = null;
    target.llWrongSummary = null;
    target.llMyCourse = null;
    target.llAnswerTeacher = null;
    target.llCourseConsultant = null;
    target.llMyCollection = null;
    target.llCacheCourse = null;
    target.llOnlineQuestion = null;
    target.llMyOrder = null;
    target.llMyAddress = null;
    target.llShareApps = null;
    target.llSetUp = null;
    target.llScan = null;
    target.llClassManage = null;
    target.llCampusManage = null;
    target.llEmptyManage = null;
    target.llOneTow = null;
    target.llMyRelease = null;
    target.llInvite = null;
    target.llFeedback = null;
    target.llMyExam = null;
    target.llStudyProject = null;
    target.llStudyNotes = null;
  }
}
