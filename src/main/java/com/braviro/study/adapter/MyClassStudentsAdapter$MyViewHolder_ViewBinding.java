/*
 * Looks up the photo, title and whole-row layout of a MyClassStudentsAdapter.MyViewHolder row by
 * id and stores them in the holder; unbind nulls all three fields.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.RoundImageView;

public class MyClassStudentsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyClassStudentsAdapter.MyViewHolder target;

  public MyClassStudentsAdapter$MyViewHolder_ViewBinding(MyClassStudentsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view makes the lookup throw, naming the field.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyClassStudentsAdapter.MyViewHolder target = this.target;
    // Unbind runs once per binding; a second call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvTitle = null;
    target.wholeLl = null;
  }
}
