/*
 * Binds the one text view of the type row holder by id, and clears it on unbind. A second unbind
 * throws IllegalStateException.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ClassTypeAdapter$VH_ViewBinding implements Unbinder {
  private ClassTypeAdapter.VH target;

  public ClassTypeAdapter$VH_ViewBinding(ClassTypeAdapter.VH target, View source) {
    this.target = target;

    // This throws if R.id.text is missing from the row or is not a TextView.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassTypeAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
