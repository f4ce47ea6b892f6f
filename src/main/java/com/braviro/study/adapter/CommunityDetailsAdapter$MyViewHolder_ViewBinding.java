/*
 * Fills the view fields of a CommunityDetailsAdapter.MyViewHolder from an inflated row and later
 * clears them. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name plus _ViewBinding and runs the constructor. The constructor resolves each of the
 * twelve ids under the given root view. unbind then drops those references and may run only once.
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

public class CommunityDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommunityDetailsAdapter.MyViewHolder target;

  /**
   * Each lookup throws if the id is missing under source or the view found is not of the named
   * class, so the layout and the holder's fields must stay in step; the quoted field text only
   * goes into that error message.
   */
  public CommunityDetailsAdapter$MyViewHolder_ViewBinding(CommunityDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", RoundImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.ivExcellent = Utils.findRequiredViewAsType(source, R.id.iv_excellent, "field 'ivExcellent'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvInfor = Utils.findRequiredViewAsType(source, R.id.tv_infor, "field 'tvInfor'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunityDetailsAdapter.MyViewHolder target = this.target;
    // Because target is cleared before the fields, any second unbind call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserPhoto = null;
    target.userName = null;
    target.ivExcellent = null;
    target.ivEdit = null;
    target.tvInfor = null;
    target.listRv = null;
    target.tvTime = null;
    target.ivZan = null;
    target.tvZan = null;
    target.wholeLl = null;
    target.rvComment = null;
    target.tvAnswer = null;
  }
}
