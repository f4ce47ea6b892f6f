/*
 * Looks up the photo, title and whole-row layout of a MyClassAdapter.MyViewHolder row by id and
 * stores them in the holder; unbind nulls all three fields and may run only once, a second call
 * throwing IllegalStateException.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.RoundImageView;

public class MyClassAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyClassAdapter.MyViewHolder target;

  public MyClassAdapter$MyViewHolder_ViewBinding(MyClassAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the view is missing or of another type, naming the field in the
    // message.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyClassAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvTitle = null;
    target.wholeLl = null;
  }
}
