/*
 * Fills the ten view fields of a CommunityAdapter.MyViewHolder from its row view and clears them
 * again. The constructor resolves each field by resource id through Utils.findRequiredViewAsType,
 * which throws with the field's name if the view is absent or has another type. The stored target
 * doubles as a guard, so unbind works once and a second call throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.RoundImageView;

public class CommunityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private CommunityAdapter.MyViewHolder target;

  @UiThread
  public CommunityAdapter$MyViewHolder_ViewBinding(CommunityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvInfor = Utils.findRequiredViewAsType(source, R.id.tv_infor, "field 'tvInfor'", TextView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", RoundImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", ImageView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
    target.tv_prov_name = Utils.findRequiredViewAsType(source, R.id.tv_prov_name, "field 'tv_prov_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that any later unbind call fails the check above
    // instead of touching the holder again.
    this.target = null;

    target.image = null;
    target.tvInfor = null;
    target.ivUserPhoto = null;
    target.userName = null;
    target.tvTime = null;
    target.ivAnswer = null;
    target.tvAnswer = null;
    target.llAnswer = null;
    target.wholeLl = null;
    target.tv_prov_name = null;
  }
}
