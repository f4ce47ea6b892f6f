/*
 * Finds the back button, tab layout and pager by id, searching the activity's window or a given
 * view, stores each on the activity, and nulls those fields again on unbind.
 */
package com.braviro.study.home.englishstudy;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the word-drill home's back button, tabs and pager; unbind() may run once.
 */
public class WordClockActivity_ViewBinding implements Unbinder {
  private WordClockActivity target;

  public WordClockActivity_ViewBinding(WordClockActivity target) {
    // Searches the whole decor view, so it must run after setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public WordClockActivity_ViewBinding(WordClockActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WordClockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
