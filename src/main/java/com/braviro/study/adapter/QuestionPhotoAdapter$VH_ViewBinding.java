/*
 * Binds and clears the photo view and its enclosing layout for one image row. Both ids must be
 * present in the row layout, or the lookup throws when the holder is built; unbind clears the
 * fields once and throws if called again.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class QuestionPhotoAdapter$VH_ViewBinding implements Unbinder {
  private QuestionPhotoAdapter.VH target;

  public QuestionPhotoAdapter$VH_ViewBinding(QuestionPhotoAdapter.VH target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionPhotoAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.wholeLl = null;
  }
}
