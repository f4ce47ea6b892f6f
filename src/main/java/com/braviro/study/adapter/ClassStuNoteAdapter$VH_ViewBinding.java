/*
 * Connects each view field of the note row holder to its view inside an inflated row, and later
 * clears those fields. The constructor looks up every view by id in the source view, checks its
 * type and stores it in the holder. unbind drops the holder reference and sets each field to null.
 * The constructor must run before the adapter reads any of these fields, and unbind works only
 * once.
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

public class ClassStuNoteAdapter$VH_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are set. It becomes null once unbind has run, which is how a second
   * unbind call is detected.
   */
  private ClassStuNoteAdapter.VH target;

  /**
   * Utils.findRequiredViewAsType throws if an id is absent from source or the view there has
   * another type, and the quoted field name appears in the message. A layout edit that removes or
   * retypes one of these views therefore fails here, when the row is bound, instead of later when
   * the field is used.
   */
  public ClassStuNoteAdapter$VH_ViewBinding(ClassStuNoteAdapter.VH target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivContact = Utils.findRequiredViewAsType(source, R.id.iv_contact, "field 'ivContact'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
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
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llNoProject = Utils.findRequiredViewAsType(source, R.id.ll_no_project, "field 'llNoProject'", LinearLayout.class);
    target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.answerListRv = Utils.findRequiredViewAsType(source, R.id.answer_list_rv, "field 'answerListRv'", RecyclerView.class);
    target.boxContent = Utils.findRequiredViewAsType(source, R.id.box_content, "field 'boxContent'", LinearLayout.class);
    // The id and the field name differ here: the layout id motionContainer is stored in the field
    // motionBox.
    target.motionBox = Utils.findRequiredViewAsType(source, R.id.motionContainer, "field 'motionBox'", MotionLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSetGood = Utils.findRequiredViewAsType(source, R.id.tv_set_good, "field 'tvSetGood'", TextView.class);
    target.ivGoodStatus = Utils.findRequiredViewAsType(source, R.id.iv_good_status, "field 'ivGoodStatus'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassStuNoteAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer refers to any row view. Any later access to these fields
    // from the adapter would find null.
    target.ivPhoto = null;
    target.tvName = null;
    target.ivContact = null;
    target.ivPhone = null;
    target.tvRecord = null;
    target.tvStatus = null;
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
    target.llContent = null;
    target.llNoProject = null;
    target.tvAnswerContent = null;
    target.llAnswer = null;
    target.tvAnswer = null;
    target.answerListRv = null;
    target.boxContent = null;
    target.motionBox = null;
    target.tvTime = null;
    target.tvSetGood = null;
    target.ivGoodStatus = null;
    target.ivArrow = null;
    target.tvSubject = null;
  }
}
