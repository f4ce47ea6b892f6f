/*
 * ButterKnife binder for CustomSelectTextView: the constructor assigns the label and arrow fields
 * from views found under the source, and unbind sets them back to null.
 */
package com.braviro.study.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class CustomSelectTextView_ViewBinding implements Unbinder {
  private CustomSelectTextView target;

  public CustomSelectTextView_ViewBinding(CustomSelectTextView target) {
    this(target, target);
  }

  public CustomSelectTextView_ViewBinding(CustomSelectTextView target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not of the given class, naming the quoted field
    // in the error.
    target.customSelectTv = Utils.findRequiredViewAsType(source, R.id.custom_select_tv, "field 'customSelectTv'", TextView.class);
    target.selectArrowIv = Utils.findRequiredViewAsType(source, R.id.select_arrow_iv, "field 'selectArrowIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomSelectTextView target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customSelectTv = null;
    target.selectArrowIv = null;
  }
}
