/*
 * Looks up each of the review page's views in the inflated root and stores it on the fragment's
 * fields, then clears those fields on unbind. Every lookup is required, so a layout lacking any of
 * these ids makes the constructor throw, and the fragment's handlers can rely on non-null views
 * between bind and unbind.
 */
package com.braviro.study.home.englishstudy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

import pl.droidsonroids.gif.GifImageView;

public class ExamWordReviewFragment_ViewBinding implements Unbinder {
  private ExamWordReviewFragment target;

  public ExamWordReviewFragment_ViewBinding(ExamWordReviewFragment target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, so a view of another type at one of these ids
    // fails here rather than later.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvPhoneticSymbols = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_symbols, "field 'tvPhoneticSymbols'", TextView.class);
    target.tvPartSpeech = Utils.findRequiredViewAsType(source, R.id.tv_part_speech, "field 'tvPartSpeech'", TextView.class);
    target.tvExample = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'tvExample'", TextView.class);
    target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", GifImageView.class);
    target.ivRead2 = Utils.findRequiredViewAsType(source, R.id.iv_read2, "field 'ivRead2'", ImageView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.llShowAnswer = Utils.findRequiredViewAsType(source, R.id.ll_show_answer, "field 'llShowAnswer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamWordReviewFragment target = this.target;
    // Clearing target first makes a second unbind throw; after this the fragment's view fields are
    // null, so code running later must check them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.ivCollection = null;
    target.llNum = null;
    target.tvWord = null;
    target.tvPhoneticSymbols = null;
    target.tvPartSpeech = null;
    target.tvExample = null;
    target.ivRead = null;
    target.ivRead2 = null;
    target.llAnswer = null;
    target.llShowAnswer = null;
  }
}
