/*
 * Binds the views of one note-history row to the holder's fields by view id, and later releases
 * them; the constructor fills every field listed in the holder's @BindView annotations, and unbind
 * sets the same fields back to null.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.RoundImageView;

public class StudyNoteHistoryAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private StudyNoteHistoryAdapter.VH target;

  public StudyNoteHistoryAdapter$VH_ViewBinding(StudyNoteHistoryAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // its view is not of the requested class, so a layout change fails at bind time rather than
    // later.
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", RoundImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", TextView.class);
    target.tvAnswerContentListRv = Utils.findRequiredViewAsType(source, R.id.tv_answer_content_list_rv, "field 'tvAnswerContentListRv'", RecyclerView.class);
    target.boxContent = Utils.findRequiredViewAsType(source, R.id.box_content, "field 'boxContent'", LinearLayout.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyNoteHistoryAdapter.VH target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserPhoto = null;
    target.userName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.listRv = null;
    target.tvAnswerContent = null;
    target.tvAnswerContentListRv = null;
    target.boxContent = null;
    target.ivGood = null;
  }
}
