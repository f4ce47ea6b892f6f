/*
 * Wires WordTestFragment's seven views into its fields and attaches debounced click listeners to
 * the English tile, the Chinese tile and the again text, all calling onViewClicked. The
 * constructor throws if any id is missing or of the wrong type. The three clickable views are kept
 * so unbind can detach their listeners after nulling every fragment field. A second unbind throws.
 */
package com.braviro.study.home.englishstudy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WordTestFragment_ViewBinding implements Unbinder {
  private WordTestFragment target;

  /**
   * Held only for unbind, because the fragment's rlEnglishLearn is nulled before listeners are
   * removed.
   */
  private View rlEnglishLearnView;

  private View rlChineseLearnView;

  private View tvAgainView;

  public WordTestFragment_ViewBinding(final WordTestFragment target, View source) {
    this.target = target;

    target.tvTodayLearnedWords = Utils.findRequiredViewAsType(source, R.id.tv_today_learned_words, "field 'tvTodayLearnedWords'", TextView.class);
    target.tvLearnedProgress = Utils.findRequiredViewAsType(source, R.id.tv_learned_progress, "field 'tvLearnedProgress'", TextView.class);
    View view;
    // Found as a plain View first so it can be stored for listener removal, then cast to the
    // field's type.
    view = Utils.findRequiredView(source, R.id.rl_english_learn, "field 'rlEnglishLearn' and method 'onViewClicked'");
    target.rlEnglishLearn = Utils.castView(view, R.id.rl_english_learn, "field 'rlEnglishLearn'", RelativeLayout.class);
    rlEnglishLearnView = view;
    // Debounced, so repeated quick taps on the tile open the test dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chinese_learn, "field 'rlChineseLearn' and method 'onViewClicked'");
    target.rlChineseLearn = Utils.castView(view, R.id.rl_chinese_learn, "field 'rlChineseLearn'", RelativeLayout.class);
    rlChineseLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onViewClicked'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last. The fragment's initView runs after the whole constructor and relies on refresh
    // being set.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WordTestFragment target = this.target;
    // A null target means bindings were already cleared, so repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTodayLearnedWords = null;
    target.tvLearnedProgress = null;
    target.rlEnglishLearn = null;
    target.rlChineseLearn = null;
    target.tvTip = null;
    target.tvAgain = null;
    target.refresh = null;

    // Detaching the listeners stops clicks after unbind from reaching the fragment with null
    // fields.
    rlEnglishLearnView.setOnClickListener(null);
    rlEnglishLearnView = null;
    rlChineseLearnView.setOnClickListener(null);
    rlChineseLearnView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
  }
}
