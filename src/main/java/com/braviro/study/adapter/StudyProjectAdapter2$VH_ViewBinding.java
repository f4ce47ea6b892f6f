/*
 * Attaches each view field of StudyProjectAdapter2.VH to the matching view inside one row and
 * later releases them. The constructor looks up every view by resource id within source, checks
 * its type, and stores it on the given holder. unbind nulls all of those fields and the stored
 * holder. The calls must come in order: construct once, then unbind at most once, because a second
 * unbind throws IllegalStateException.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.GridViewInScrollView;

public class StudyProjectAdapter2$VH_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private StudyProjectAdapter2.VH target;

  public StudyProjectAdapter2$VH_ViewBinding(StudyProjectAdapter2.VH target, View source) {
    this.target = target;

    // Each lookup searches only inside source, the row's own view tree. If the id is absent or the
    // view has a different type, the call fails with an exception, and the quoted field name is
    // used in that error message.
    target.etStudyTime = Utils.findRequiredViewAsType(source, R.id.et_study_time, "field 'etStudyTime'", TextView.class);
    target.etStudyWords = Utils.findRequiredViewAsType(source, R.id.et_study_words, "field 'etStudyWords'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewInScrollView.class);
    target.tvProjectTip = Utils.findRequiredViewAsType(source, R.id.tv_project_tip, "field 'tvProjectTip'", TextView.class);
    target.tvCopyProject = Utils.findRequiredViewAsType(source, R.id.tv_copy_project, "field 'tvCopyProject'", TextView.class);
    target.llUpload = Utils.findRequiredViewAsType(source, R.id.ll_upload, "field 'llUpload'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local first and the field is nulled before the views are cleared.
    // A repeated unbind therefore finds null and throws instead of clearing twice.
    StudyProjectAdapter2.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.etStudyTime = null;
    target.etStudyWords = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etRemarks = null;
    target.llEdit = null;
    target.etAnswer = null;
    target.gridView = null;
    target.tvProjectTip = null;
    target.tvCopyProject = null;
    target.llUpload = null;
    target.tvContent = null;
    target.listRv = null;
    target.tvAnswerContent = null;
    target.llAnswer = null;
    target.llContent = null;
    target.tvTip = null;
  }
}
