/*
 * Binds the title, phonetic, details and outer layout views of one vocabulary-favorite row to the
 * holder's fields, and nulls them on unbind. A second unbind throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class WordCollectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WordCollectionAdapter.MyViewHolder target;

  public WordCollectionAdapter$MyViewHolder_ViewBinding(WordCollectionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvPhoneticSymbols is bound here even when the adapter hides it, so the layout must always
    // contain R.id.tv_phonetic_symbols.
    target.tvPhoneticSymbols = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_symbols, "field 'tvPhoneticSymbols'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WordCollectionAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhoneticSymbols = null;
    target.tvDetails = null;
    target.wholeLl = null;
  }
}
