/*
 * Binds the avatar image and the time and name text views of an InvitationRecordAdapter.VH by id,
 * throwing when one is missing or of another type. unbind releases all three and may run only
 * once.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class InvitationRecordAdapter$VH_ViewBinding implements Unbinder {
  private InvitationRecordAdapter.VH target;

  public InvitationRecordAdapter$VH_ViewBinding(InvitationRecordAdapter.VH target, View source) {
    this.target = target;

    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitationRecordAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind hits the check above and throws.
    this.target = null;

    target.ivAvater = null;
    target.tvTime = null;
    target.tvName = null;
  }
}
