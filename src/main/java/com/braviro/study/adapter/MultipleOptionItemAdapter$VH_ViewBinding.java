/*
 * Looks up the radio icon and name text of a MultipleOptionItemAdapter.VH row by id and assigns
 * them to the holder, then clears both fields on unbind. Each required lookup throws if its view
 * is missing or has another type.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class MultipleOptionItemAdapter$VH_ViewBinding implements Unbinder {
  private MultipleOptionItemAdapter.VH target;

  public MultipleOptionItemAdapter$VH_ViewBinding(MultipleOptionItemAdapter.VH target, View source) {
    this.target = target;

    target.ivRadio = Utils.findRequiredViewAsType(source, R.id.iv_radio, "field 'ivRadio'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleOptionItemAdapter.VH target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRadio = null;
    target.tvName = null;
  }
}
