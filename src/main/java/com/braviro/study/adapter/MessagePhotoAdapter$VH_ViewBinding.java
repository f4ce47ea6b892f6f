/*
 * Fills and clears the image field of MessagePhotoAdapter.VH: the constructor finds the ImageView
 * by id in the row view and stores it, and unbind nulls the field so the holder no longer holds
 * that view.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class MessagePhotoAdapter$VH_ViewBinding implements Unbinder {
  private MessagePhotoAdapter.VH target;

  @UiThread
  public MessagePhotoAdapter$VH_ViewBinding(MessagePhotoAdapter.VH target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePhotoAdapter.VH target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
