/*
 * Binds the avatar, mail, mobile and name views of a TeacherAdapter.VH from its row view by id,
 * and nulls all four on unbind. Construction fails if a view is missing or is of another type.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class TeacherAdapter$VH_ViewBinding implements Unbinder {
  private TeacherAdapter.VH target;

  public TeacherAdapter$VH_ViewBinding(TeacherAdapter.VH target, View source) {
    this.target = target;

    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", ImageView.class);
    target.ivMail = Utils.findRequiredViewAsType(source, R.id.iv_mail, "field 'ivMail'", ImageView.class);
    target.ivMobile = Utils.findRequiredViewAsType(source, R.id.iv_mobile, "field 'ivMobile'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherAdapter.VH target = this.target;
    // The target is cleared on the first call, so a later unbind throws instead of touching a
    // holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvater = null;
    target.ivMail = null;
    target.ivMobile = null;
    target.tvName = null;
  }
}
