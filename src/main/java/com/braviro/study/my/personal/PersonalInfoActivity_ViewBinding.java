/*
 * Connects PersonalInfoActivity to the views of its profile layout and disconnects it again. The
 * constructor resolves each resource id under a source view, checks the found view against the
 * given class and writes it directly into the activity's field, so every target field must be
 * reachable from this package. Many rows bind a TextView, an ImageView and a LinearLayout that
 * share one suffix. unbind() nulls the same fields in the same order and can succeed only once;
 * after it, the activity's view fields stay null until a new binding is made.
 */
package com.braviro.study.my.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.braviro.study.view.RoundImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind(); null marks this binding as already
   * spent.
   */
  private PersonalInfoActivity target;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // constructor; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that holds these ids. Lookups run top to bottom and stop at the first
   * failure, so fields before the failing one stay assigned and later ones stay untouched.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field, when
    // the id is absent under source or the view is not of the given class; it never leaves a field
    // null.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", TextView.class);
    // Checked against the app's own RoundImageView, so a plain ImageView at this id fails the type
    // check.
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The layout must hold a ClearableEditTextToLogin, or a subclass of it, here and at
    // et_user_real_name and et_user_mail.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearableEditTextToLogin.class);
    target.ivStar1 = Utils.findRequiredViewAsType(source, R.id.iv_star_1, "field 'ivStar1'", ImageView.class);
    target.tvUserRealName = Utils.findRequiredViewAsType(source, R.id.tv_user_real_name, "field 'tvUserRealName'", TextView.class);
    target.etUserRealName = Utils.findRequiredViewAsType(source, R.id.et_user_real_name, "field 'etUserRealName'", ClearableEditTextToLogin.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", ImageView.class);
    target.llUserSex = Utils.findRequiredViewAsType(source, R.id.ll_user_sex, "field 'llUserSex'", LinearLayout.class);
    target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'tvUserBirthday'", TextView.class);
    target.ivUserBirthday = Utils.findRequiredViewAsType(source, R.id.iv_user_birthday, "field 'ivUserBirthday'", ImageView.class);
    target.llUserBirthday = Utils.findRequiredViewAsType(source, R.id.ll_user_birthday, "field 'llUserBirthday'", LinearLayout.class);
    target.ivStar2 = Utils.findRequiredViewAsType(source, R.id.iv_star_2, "field 'ivStar2'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvUserGrade = Utils.findRequiredViewAsType(source, R.id.tv_user_grade, "field 'tvUserGrade'", TextView.class);
    target.llUserGrade = Utils.findRequiredViewAsType(source, R.id.ll_user_grade, "field 'llUserGrade'", LinearLayout.class);
    target.ivStar3 = Utils.findRequiredViewAsType(source, R.id.iv_star_3, "field 'ivStar3'", ImageView.class);
    target.tvUserApplyYear = Utils.findRequiredViewAsType(source, R.id.tv_user_apply_year, "field 'tvUserApplyYear'", TextView.class);
    target.ivUserApplyYear = Utils.findRequiredViewAsType(source, R.id.iv_user_apply_year, "field 'ivUserApplyYear'", ImageView.class);
    target.llUserApplyYear = Utils.findRequiredViewAsType(source, R.id.ll_user_apply_year, "field 'llUserApplyYear'", LinearLayout.class);
    // Despite the tv prefix, this view is checked as an ImageView, as are the two other Required
    // fields below; a TextView at these ids would fail the type check.
    target.tvUserApplyCataRequired = Utils.findRequiredViewAsType(source, R.id.tv_user_apply_cata_required, "field 'tvUserApplyCataRequired'", ImageView.class);
    target.tvUserApplyCata = Utils.findRequiredViewAsType(source, R.id.tv_user_apply_cata, "field 'tvUserApplyCata'", TextView.class);
    target.ivUserApplyCata = Utils.findRequiredViewAsType(source, R.id.iv_user_apply_cata, "field 'ivUserApplyCata'", ImageView.class);
    target.llUserApplyCata = Utils.findRequiredViewAsType(source, R.id.ll_user_apply_cata, "field 'llUserApplyCata'", LinearLayout.class);
    target.tvUserApplySchoolRequired = Utils.findRequiredViewAsType(source, R.id.tv_user_apply_school_required, "field 'tvUserApplySchoolRequired'", ImageView.class);
    target.tvUserApplySchool = Utils.findRequiredViewAsType(source, R.id.tv_user_apply_school, "field 'tvUserApplySchool'", TextView.class);
    target.ivUserApplySchool = Utils.findRequiredViewAsType(source, R.id.iv_user_apply_school, "field 'ivUserApplySchool'", ImageView.class);
    target.llUserApplySchool = Utils.findRequiredViewAsType(source, R.id.ll_user_apply_school, "field 'llUserApplySchool'", LinearLayout.class);
    target.tvUserApplyMajorRequired = Utils.findRequiredViewAsType(source, R.id.tv_user_apply_major_required, "field 'tvUserApplyMajorRequired'", ImageView.class);
    target.tvUserApplyMajor = Utils.findRequiredViewAsType(source, R.id.tv_user_apply_major, "field 'tvUserApplyMajor'", TextView.class);
    target.ivUserApplyMajor = Utils.findRequiredViewAsType(source, R.id.iv_user_apply_major, "field 'ivUserApplyMajor'", ImageView.class);
    target.llUserApplyMajor = Utils.findRequiredViewAsType(source, R.id.ll_user_apply_major, "field 'llUserApplyMajor'", LinearLayout.class);
    target.ivStar4 = Utils.findRequiredViewAsType(source, R.id.iv_star_4, "field 'ivStar4'", ImageView.class);
    target.tvUserSchool = Utils.findRequiredViewAsType(source, R.id.tv_user_school, "field 'tvUserSchool'", TextView.class);
    target.ivUserSchool = Utils.findRequiredViewAsType(source, R.id.iv_user_school, "field 'ivUserSchool'", ImageView.class);
    target.llUserSchool = Utils.findRequiredViewAsType(source, R.id.ll_user_school, "field 'llUserSchool'", LinearLayout.class);
    // findRequiredView checks only that the view exists, not its type, so any View at
    // view_recruit_teacher is accepted; viewRespCampus is bound the same way.
    target.viewRecruitTeacher = Utils.findRequiredView(source, R.id.view_recruit_teacher, "field 'viewRecruitTeacher'");
    target.tvRecruitTeacher = Utils.findRequiredViewAsType(source, R.id.tv_recruit_teacher, "field 'tvRecruitTeacher'", TextView.class);
    target.ivRecruitTeacher = Utils.findRequiredViewAsType(source, R.id.iv_recruit_teacher, "field 'ivRecruitTeacher'", ImageView.class);
    target.llRecruitTeacher = Utils.findRequiredViewAsType(source, R.id.ll_recruit_teacher, "field 'llRecruitTeacher'", LinearLayout.class);
    target.ivStar5 = Utils.findRequiredViewAsType(source, R.id.iv_star_5, "field 'ivStar5'", ImageView.class);
    target.tvUserMajor = Utils.findRequiredViewAsType(source, R.id.tv_user_major, "field 'tvUserMajor'", TextView.class);
    target.ivUserMajor = Utils.findRequiredViewAsType(source, R.id.iv_user_major, "field 'ivUserMajor'", ImageView.class);
    target.llUserMajor = Utils.findRequiredViewAsType(source, R.id.ll_user_major, "field 'llUserMajor'", LinearLayout.class);
    target.tvRespCampus = Utils.findRequiredViewAsType(source, R.id.tv_resp_campus, "field 'tvRespCampus'", TextView.class);
    target.ivRespCampus = Utils.findRequiredViewAsType(source, R.id.iv_resp_campus, "field 'ivRespCampus'", ImageView.class);
    target.llRespCampus = Utils.findRequiredViewAsType(source, R.id.ll_resp_campus, "field 'llRespCampus'", LinearLayout.class);
    target.viewRespCampus = Utils.findRequiredView(source, R.id.view_resp_campus, "field 'viewRespCampus'");
    // The mail row pairs a TextView with an editable ClearableEditTextToLogin instead of an
    // ImageView and a LinearLayout.
    target.tvUserMail = Utils.findRequiredViewAsType(source, R.id.tv_user_mail, "field 'tvUserMail'", TextView.class);
    target.etUserMail = Utils.findRequiredViewAsType(source, R.id.et_user_mail, "field 'etUserMail'", ClearableEditTextToLogin.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.llUserPhone = Utils.findRequiredViewAsType(source, R.id.ll_user_phone, "field 'llUserPhone'", LinearLayout.class);
    target.ivMakeTeacher = Utils.findRequiredViewAsType(source, R.id.iv_make_teacher, "field 'ivMakeTeacher'", ImageView.class);
    target.llMakeTeacher = Utils.findRequiredViewAsType(source, R.id.ll_make_teacher, "field 'llMakeTeacher'", LinearLayout.class);
    target.tvMakeAdviser = Utils.findRequiredViewAsType(source, R.id.tv_make_adviser, "field 'tvMakeAdviser'", TextView.class);
    target.ivMakeAdviser = Utils.findRequiredViewAsType(source, R.id.iv_make_adviser, "field 'ivMakeAdviser'", ImageView.class);
    // Last lookup; if it throws, every field above is already set on the activity even though
    // construction never completes.
    target.llMakeAdviser = Utils.findRequiredViewAsType(source, R.id.ll_make_adviser, "field 'llMakeAdviser'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Throws on a repeat call because the first call set target to null, so each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the activity once unbind() returns.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, so the views can be
    // collected while the activity object lives on; any later access to these fields sees null.
    target.btnBack = null;
    target.actionBar = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.etUserName = null;
    target.ivStar1 = null;
    target.tvUserRealName = null;
    target.etUserRealName = null;
    target.tvUserSex = null;
    target.ivUserSex = null;
    target.llUserSex = null;
    target.tvUserBirthday = null;
    target.ivUserBirthday = null;
    target.llUserBirthday = null;
    target.ivStar2 = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvUserGrade = null;
    target.llUserGrade = null;
    target.ivStar3 = null;
    target.tvUserApplyYear = null;
    target.ivUserApplyYear = null;
    target.llUserApplyYear = null;
    target.tvUserApplyCataRequired = null;
    target.tvUserApplyCata = null;
    target.ivUserApplyCata = null;
    target.llUserApplyCata = null;
    target.tvUserApplySchoolRequired = null;
    target.tvUserApplySchool = null;
    target.ivUserApplySchool = null;
    target.llUserApplySchool = null;
    target.tvUserApplyMajorRequired = null;
    target.tvUserApplyMajor = null;
    target.ivUserApplyMajor = null;
    target.llUserApplyMajor = null;
    target.ivStar4 = null;
    target.tvUserSchool = null;
    target.ivUserSchool = null;
    target.llUserSchool = null;
    target.viewRecruitTeacher = null;
    target.tvRecruitTeacher = null;
    target.ivRecruitTeacher = null;
    target.llRecruitTeacher = null;
    target.ivStar5 = null;
    target.tvUserMajor = null;
    target.ivUserMajor = null;
    target.llUserMajor = null;
    target.tvRespCampus = null;
    target.ivRespCampus = null;
    target.llRespCampus = null;
    target.viewRespCampus = null;
    target.tvUserMail = null;
    target.etUserMail = null;
    target.tvUserPhone = null;
    target.llUserPhone = null;
    target.ivMakeTeacher = null;
    target.llMakeTeacher = null;
    target.tvMakeAdviser = null;
    target.ivMakeAdviser = null;
    // This list mirrors the constructor's assignments one for one; a field added there must also
    // be cleared here, or the activity keeps holding that view after unbind().
    target.llMakeAdviser = null;
  }
}
