/*
 * Resolves the photo, title and container views of a ClassManagerNewAdapter.VH by id when it is
 * constructed. unbind clears them and throws IllegalStateException if it is called again.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.RoundImageView;

public class ClassManagerNewAdapter$VH_ViewBinding implements Unbinder {
  private ClassManagerNewAdapter.VH target;

  public ClassManagerNewAdapter$VH_ViewBinding(ClassManagerNewAdapter.VH target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassManagerNewAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first means the null check above catches every later unbind.
    this.target = null;

    target.ivPhoto = null;
    target.tvTitle = null;
    target.wholeLl = null;
  }
}
