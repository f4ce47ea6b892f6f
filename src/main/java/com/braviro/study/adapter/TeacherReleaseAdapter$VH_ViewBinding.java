/*
 * Connects the nine views of a TeacherReleaseAdapter.VH to its row: the poster photo, the name,
 * the time, the title, the nested image grid, and the want-ask and answer icons with their counts.
 * The constructor finds each view by id and type and stores it in the holder. unbind clears every
 * field, so the holder keeps no views after release.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.RoundImageView;

public class TeacherReleaseAdapter$VH_ViewBinding implements Unbinder {
  private TeacherReleaseAdapter.VH target;

  public TeacherReleaseAdapter$VH_ViewBinding(TeacherReleaseAdapter.VH target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view has another type, so
    // the layout and these fields must stay in step.
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", RoundImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.ivWantAsk = Utils.findRequiredViewAsType(source, R.id.iv_want_ask, "field 'ivWantAsk'", ImageView.class);
    target.tvWantAsk = Utils.findRequiredViewAsType(source, R.id.tv_want_ask, "field 'tvWantAsk'", TextView.class);
    target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherReleaseAdapter.VH target = this.target;
    // A second unbind throws because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserPhoto = null;
    target.userName = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.listRv = null;
    target.ivWantAsk = null;
    target.tvWantAsk = null;
    target.ivAnswer = null;
    target.tvAnswer = null;
  }
}
