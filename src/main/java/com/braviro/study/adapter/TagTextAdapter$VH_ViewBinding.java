/*
 * Binds the single text view of a tag row into TagTextAdapter.VH.text and clears it on unbind(),
 * which throws if called twice.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class TagTextAdapter$VH_ViewBinding implements Unbinder {
  private TagTextAdapter.VH target;

  public TagTextAdapter$VH_ViewBinding(TagTextAdapter.VH target, View source) {
    this.target = target;

    // The id must name a TextView in the row, or this required lookup fails.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    TagTextAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
