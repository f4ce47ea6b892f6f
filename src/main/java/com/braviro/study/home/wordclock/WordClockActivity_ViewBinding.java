/*
 * Fills WordClockActivity's nine view fields by finding each id in a view tree and casting it to
 * its expected type. These fields are the back and action images, the four statistic text views,
 * the start button and the two learning-mode containers. The one-argument constructor uses the
 * activity window's decor view, so the layout must already be set. unbind nulls every field it
 * filled and throws if called a second time.
 */
package com.braviro.study.home.wordclock;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class WordClockActivity_ViewBinding implements Unbinder {
  private WordClockActivity target;

  @UiThread
  public WordClockActivity_ViewBinding(WordClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordClockActivity_ViewBinding(WordClockActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // Here btn_action is looked up as an ImageView, while MyWordActivity binds the same id as a
    // TextView, because each layout declares its own view type.
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", ImageView.class);
    target.tvClockDays = Utils.findRequiredViewAsType(source, R.id.tv_clock_days, "field 'tvClockDays'", TextView.class);
    target.tvMemorized = Utils.findRequiredViewAsType(source, R.id.tv_memorized, "field 'tvMemorized'", TextView.class);
    target.tvSurplusWords = Utils.findRequiredViewAsType(source, R.id.tv_surplus_words, "field 'tvSurplusWords'", TextView.class);
    target.tvTotalWord = Utils.findRequiredViewAsType(source, R.id.tv_total_word, "field 'tvTotalWord'", TextView.class);
    target.btnStartLearn = Utils.findRequiredViewAsType(source, R.id.btn_start_learn, "field 'btnStartLearn'", Button.class);
    // The two learning containers use ids with capitalised segments, ll_Chinese_learn and
    // ll_English_learn, which must match the layout exactly.
    target.llChineseLearn = Utils.findRequiredViewAsType(source, R.id.ll_Chinese_learn, "field 'llChineseLearn'", LinearLayout.class);
    target.llEnglishLearn = Utils.findRequiredViewAsType(source, R.id.ll_English_learn, "field 'llEnglishLearn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WordClockActivity target = this.target;
    // A null target means an earlier unbind already ran, so the call stops here before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the activity holding no view references after unbind.
    target.btnBack = null;
    target.btnAction = null;
    target.tvClockDays = null;
    target.tvMemorized = null;
    target.tvSurplusWords = null;
    target.tvTotalWord = null;
    target.btnStartLearn = null;
    target.llChineseLearn = null;
    target.llEnglishLearn = null;
  }
}
