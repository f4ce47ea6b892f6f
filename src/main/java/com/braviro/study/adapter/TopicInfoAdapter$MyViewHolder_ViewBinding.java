/*
 * Wires TopicInfoAdapter.MyViewHolder to the views of one inflated row. The constructor looks up
 * twelve views in the given source by resource id, casts each to its declared type and stores it
 * in the matching holder field. unbind() later sets all those fields back to null. The binder
 * keeps its own reference to the holder and drops it in unbind(), so unbind() can succeed only
 * once per binder.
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

public class TopicInfoAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TopicInfoAdapter.MyViewHolder target;

  /**
   * Each lookup is required: if an id is missing from source or the view has another type,
   * ButterKnife throws and names the field from the description string. A layout change that drops
   * one of these ids therefore fails when the row is created, not when it is bound.
   */
  public TopicInfoAdapter$MyViewHolder_ViewBinding(TopicInfoAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", RoundImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvInfor = Utils.findRequiredViewAsType(source, R.id.tv_infor, "field 'tvInfor'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.ivWantAsk = Utils.findRequiredViewAsType(source, R.id.iv_want_ask, "field 'ivWantAsk'", ImageView.class);
    target.tvWantAsk = Utils.findRequiredViewAsType(source, R.id.tv_want_ask, "field 'tvWantAsk'", TextView.class);
    target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
    target.ll_want_ask = Utils.findRequiredViewAsType(source, R.id.ll_want_ask, "field 'll_want_ask'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicInfoAdapter.MyViewHolder target = this.target;
    // A second unbind() finds the reference already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserPhoto = null;
    target.userName = null;
    target.tvTime = null;
    target.ivEdit = null;
    target.tvInfor = null;
    target.listRv = null;
    target.ivWantAsk = null;
    target.tvWantAsk = null;
    target.ivAnswer = null;
    target.tvAnswer = null;
    target.wholeLl = null;
    target.ll_want_ask = null;
  }
}
