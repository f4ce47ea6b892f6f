/*
 * Fills IntroduceFragment's view fields from an inflated layout and clears them on unbind. The
 * constructor resolves every field by its id, so a layout missing any of these ids, or holding a
 * view of another class under one, fails at construction with an IllegalStateException naming the
 * field. unbind drops the fragment reference first and then nulls every field, so the views are no
 * longer reachable through the fragment, and a second call throws.
 */
package com.braviro.study.home.videoplay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.RoundImageView;

public class IntroduceFragment_ViewBinding implements Unbinder {
  private IntroduceFragment target;

  /**
   * Keeps the fragment so unbind can reach the same fields later; every lookup searches only
   * within source.
   */
  public IntroduceFragment_ViewBinding(IntroduceFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    target.btnSole = Utils.findRequiredViewAsType(source, R.id.btn_sole, "field 'btnSole'", Button.class);
    target.tvLearning = Utils.findRequiredViewAsType(source, R.id.tv_learning, "field 'tvLearning'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_class_hour, "field 'tvClassHour'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvValidityTerm = Utils.findRequiredViewAsType(source, R.id.tv_validity_term, "field 'tvValidityTerm'", TextView.class);
    target.tvDetails2 = Utils.findRequiredViewAsType(source, R.id.tv_details2, "field 'tvDetails2'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvTeacherIfonline = Utils.findRequiredViewAsType(source, R.id.tv_teacher_ifonline, "field 'tvTeacherIfonline'", TextView.class);
    target.btnGetQuestions = Utils.findRequiredViewAsType(source, R.id.btn_get_questions, "field 'btnGetQuestions'", Button.class);
    // The teacher photo must be the custom RoundImageView rather than a plain ImageView, or this
    // typed lookup fails.
    target.ivTeacherPhoto = Utils.findRequiredViewAsType(source, R.id.iv_teacher_photo, "field 'ivTeacherPhoto'", RoundImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.rvTeacherSubjects = Utils.findRequiredViewAsType(source, R.id.rv_teacher_subjects, "field 'rvTeacherSubjects'", RecyclerView.class);
    target.tvTeacherLectures = Utils.findRequiredViewAsType(source, R.id.tv_teacher_lectures, "field 'tvTeacherLectures'", TextView.class);
    target.tvCatalogRv = Utils.findRequiredViewAsType(source, R.id.tv_catalog_rv, "field 'tvCatalogRv'", TextView.class);
    target.listCatalogRv = Utils.findRequiredViewAsType(source, R.id.list_catalog_rv, "field 'listCatalogRv'", RecyclerView.class);
    // No class is checked for this one, so any View under view_catalog_rv satisfies it; the same
    // holds for view, view_subject and view_class_hour below.
    target.viewCatalogRv = Utils.findRequiredView(source, R.id.view_catalog_rv, "field 'viewCatalogRv'");
    // Typed lookups cast to the declared class, so the element under ll_exercises must really be a
    // LinearLayout.
    target.llExercises = Utils.findRequiredViewAsType(source, R.id.ll_exercises, "field 'llExercises'", LinearLayout.class);
    target.listExercisesRv = Utils.findRequiredViewAsType(source, R.id.list_exercises_rv, "field 'listExercisesRv'", RecyclerView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // list_rv and no_data_iv reuse the ids CommentFragment binds, but each binding searches only
    // the source view handed to it, so the two never mix.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.viewSubject = Utils.findRequiredView(source, R.id.view_subject, "field 'viewSubject'");
    target.viewClassHour = Utils.findRequiredView(source, R.id.view_class_hour, "field 'viewClassHour'");
    target.llTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'llTeacher'", LinearLayout.class);
    target.tvllMore = Utils.findRequiredViewAsType(source, R.id.tvll_more, "field 'tvllMore'", TextView.class);
    target.btnGetBuy = Utils.findRequiredViewAsType(source, R.id.btn_get_buy, "field 'btnGetBuy'", Button.class);
    target.tvIndexMore = Utils.findRequiredViewAsType(source, R.id.tv_index_more, "field 'tvIndexMore'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local first so the stored reference can be cleared before the fields are
    // released.
    IntroduceFragment target = this.target;
    // Guards against unbinding twice, since after the first call the stored target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here; a lookup added above needs a matching
    // null in this list.
    target.tvTitle = null;
    target.ivDownload = null;
    target.btnSole = null;
    target.tvLearning = null;
    target.tvSubject = null;
    target.tvClassHour = null;
    target.tvPrice = null;
    target.tvValidityTerm = null;
    target.tvDetails2 = null;
    target.tvDetails = null;
    target.tvTeacherIfonline = null;
    target.btnGetQuestions = null;
    target.ivTeacherPhoto = null;
    target.tvTeacherName = null;
    target.rvTeacherSubjects = null;
    target.tvTeacherLectures = null;
    target.tvCatalogRv = null;
    target.listCatalogRv = null;
    target.viewCatalogRv = null;
    target.llExercises = null;
    target.listExercisesRv = null;
    target.view = null;
    target.tvMore = null;
    target.ivMore = null;
    target.listRv = null;
    target.noDataIv = null;
    target.viewSubject = null;
    target.viewClassHour = null;
    target.llTeacher = null;
    target.tvllMore = null;
    target.btnGetBuy = null;
    // Last reset; once it runs the fragment holds no view taken from this binding.
    target.tvIndexMore = null;
  }
}
