/*
 * Binds the seven row views of a WordStudyAdapter.MyViewHolder and clears them again. The
 * constructor looks up each view id in the inflated row and stores it, cast to its declared type,
 * in the holder's field. unbind nulls those fields. It may run only once per binding instance,
 * because a second call finds target already null and throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

import pl.droidsonroids.gif.GifImageView;

public class WordStudyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WordStudyAdapter.MyViewHolder target;

  public WordStudyAdapter$MyViewHolder_ViewBinding(WordStudyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is
    // missing from the row or the view has another type, so a layout change shows up when the
    // holder is built.
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvPhoneticSymbols = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_symbols, "field 'tvPhoneticSymbols'", TextView.class);
    target.tvPartSpeech = Utils.findRequiredViewAsType(source, R.id.tv_part_speech, "field 'tvPartSpeech'", TextView.class);
    target.tvExample = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'tvExample'", TextView.class);
    // ivRead is the animated GIF view and ivRead2 the plain icon; WordStudyAdapter shows one or
    // the other as the playback indicator.
    target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", GifImageView.class);
    target.ivRead2 = Utils.findRequiredViewAsType(source, R.id.iv_read2, "field 'ivRead2'", ImageView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WordStudyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the guard above.
    this.target = null;

    target.tvWord = null;
    target.tvPhoneticSymbols = null;
    target.tvPartSpeech = null;
    target.tvExample = null;
    target.ivRead = null;
    target.ivRead2 = null;
    target.wholeLl = null;
  }
}
