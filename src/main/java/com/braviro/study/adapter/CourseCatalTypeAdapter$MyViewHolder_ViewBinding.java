/*
 * Binds the title text and the wholeLl layout of a CourseCatalTypeAdapter row to MyViewHolder
 * fields by id. unbind sets those fields and the holder reference to null, and it throws if it is
 * called again.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class CourseCatalTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseCatalTypeAdapter.MyViewHolder target;

  public CourseCatalTypeAdapter$MyViewHolder_ViewBinding(CourseCatalTypeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id cannot be found under source or if it names a view of a different class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseCatalTypeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wholeLl = null;
  }
}
