/*
 * Resolves the four views of a favourite-question row into a SubjectCollectionAdapter.MyViewHolder
 * and releases them in unbind(), which may be called only once. The constructor fails if any id is
 * absent or of another type.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class SubjectCollectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubjectCollectionAdapter.MyViewHolder target;

  public SubjectCollectionAdapter$MyViewHolder_ViewBinding(SubjectCollectionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvPhoneticSymbols is looked up as required even though the adapter hides it, so the layout
    // must still contain it.
    target.tvPhoneticSymbols = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_symbols, "field 'tvPhoneticSymbols'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubjectCollectionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat call fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvPhoneticSymbols = null;
    target.tvDetails = null;
    target.wholeLl = null;
  }
}
