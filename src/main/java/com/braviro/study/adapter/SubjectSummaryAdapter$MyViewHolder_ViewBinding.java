/*
 * Fills the four view fields of a SubjectSummaryAdapter.MyViewHolder from a row's view tree and
 * nulls them on unbind(). Every id is required, so a layout missing one of them fails in the
 * constructor. A second unbind() call throws because target is already null.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class SubjectSummaryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubjectSummaryAdapter.MyViewHolder target;

  public SubjectSummaryAdapter$MyViewHolder_ViewBinding(SubjectSummaryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each call casts the found view to the given class, so a TextView id bound to another widget
    // type fails here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhoneticSymbols = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_symbols, "field 'tvPhoneticSymbols'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubjectSummaryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhoneticSymbols = null;
    target.tvDetails = null;
    target.wholeLl = null;
  }
}
