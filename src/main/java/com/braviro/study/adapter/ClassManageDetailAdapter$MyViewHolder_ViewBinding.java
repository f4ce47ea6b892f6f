/*
 * Binds the photo, title and container views of a ClassManageDetailAdapter.MyViewHolder by
 * resource id in the constructor and nulls them in unbind, which throws if it is called a second
 * time.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.RoundImageView;

public class ClassManageDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ClassManageDetailAdapter.MyViewHolder target;

  public ClassManageDetailAdapter$MyViewHolder_ViewBinding(ClassManageDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or names a view of another type, and the
    // message names the field.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassManageDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes any repeat unbind fail the check above.
    this.target = null;

    target.ivPhoto = null;
    target.tvTitle = null;
    target.wholeLl = null;
  }
}
