/*
 * Generated-style ButterKnife binding for InnerAnswerSheetAdapter.VH. It stores the image and text
 * views on the holder, and unbind nulls them exactly once.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class InnerAnswerSheetAdapter$VH_ViewBinding implements Unbinder {
  private InnerAnswerSheetAdapter.VH target;

  public InnerAnswerSheetAdapter$VH_ViewBinding(InnerAnswerSheetAdapter.VH target, View source) {
    this.target = target;

    // The lookup fails with the quoted field name when the view is absent or has the wrong type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    InnerAnswerSheetAdapter.VH target = this.target;
    // Calling unbind twice throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.text = null;
  }
}
