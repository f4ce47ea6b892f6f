/*
 * Binds the four row views of a WordSummaryAdapter.MyViewHolder by id from the inflated row, and
 * unbind nulls them again. A binding instance can be unbound only once; a second call throws
 * because target is already cleared.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class WordSummaryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WordSummaryAdapter.MyViewHolder target;

  public WordSummaryAdapter$MyViewHolder_ViewBinding(WordSummaryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type raises an exception naming the quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhoneticSymbols = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_symbols, "field 'tvPhoneticSymbols'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WordSummaryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeated unbind fails at the guard above.
    this.target = null;

    target.tvTitle = null;
    target.tvPhoneticSymbols = null;
    target.tvDetails = null;
    target.wholeLl = null;
  }
}
