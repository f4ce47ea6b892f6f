/*
 * Generated-style ButterKnife binding for InnerCommentAdapter.VH. The constructor finds the
 * avatar, name, content, time, answer and like views in the row by id and assigns them to the
 * holder. unbind releases all eight references, and a second call throws because target is cleared
 * by the first.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.RoundImageView;

public class InnerCommentAdapter$VH_ViewBinding implements Unbinder {
  private InnerCommentAdapter.VH target;

  public InnerCommentAdapter$VH_ViewBinding(InnerCommentAdapter.VH target, View source) {
    this.target = target;

    // Throws with the quoted field name if the row layout lacks iv_avater or it is not a
    // RoundImageView.
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    // Each lookup is required, so every id here must exist in item_inner_comment even if onBind
    // never uses that view.
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
  }

  @Override
  public void unbind() {
    InnerCommentAdapter.VH target = this.target;
    // Clearing target first makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvater = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivAnswer = null;
    target.tvAnswer = null;
    target.ivZan = null;
    target.tvZan = null;
  }
}
