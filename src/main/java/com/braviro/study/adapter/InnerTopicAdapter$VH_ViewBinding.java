/*
 * Fills the image and text fields of an InnerTopicAdapter.VH from its item view by id, failing
 * when either view is missing or of another type, and unbind nulls them again.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class InnerTopicAdapter$VH_ViewBinding implements Unbinder {
  private InnerTopicAdapter.VH target;

  public InnerTopicAdapter$VH_ViewBinding(InnerTopicAdapter.VH target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    InnerTopicAdapter.VH target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.text = null;
  }
}
