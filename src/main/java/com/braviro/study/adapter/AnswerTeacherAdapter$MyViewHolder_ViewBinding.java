/*
 * Binds the photo, name, status, list, count, rate, ask button and row layout fields of a teacher
 * row holder to their views, and clears them. The constructor looks up each required id under the
 * source view and casts it to the field's declared type. unbind nulls all eight fields, and a
 * second call throws because the target is cleared first.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.RoundImageView;

public class AnswerTeacherAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AnswerTeacherAdapter.MyViewHolder target;

  public AnswerTeacherAdapter$MyViewHolder_ViewBinding(AnswerTeacherAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The view at this id must be a RoundImageView, not just an ImageView, or the lookup throws.
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserOnline = Utils.findRequiredViewAsType(source, R.id.tv_user_online, "field 'tvUserOnline'", TextView.class);
    // The nested RecyclerView is bound like the plain views; the binding sets no adapter on it.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.tvTeachingNum = Utils.findRequiredViewAsType(source, R.id.tv_teaching_num, "field 'tvTeachingNum'", TextView.class);
    target.tvPraiseRate = Utils.findRequiredViewAsType(source, R.id.tv_praise_rate, "field 'tvPraiseRate'", TextView.class);
    target.btnAskQuestion = Utils.findRequiredViewAsType(source, R.id.btn_ask_question, "field 'btnAskQuestion'", Button.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnswerTeacherAdapter.MyViewHolder target = this.target;
    // The target was nulled by the first unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserOnline = null;
    target.listRv = null;
    target.tvTeachingNum = null;
    target.tvPraiseRate = null;
    target.btnAskQuestion = null;
    target.wholeLl = null;
  }
}
