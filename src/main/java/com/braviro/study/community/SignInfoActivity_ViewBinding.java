/*
 * Binds SignInfoActivity's view fields. The constructor finds each required view in source, casts
 * it, assigns it to the matching target field and sends clicks on the back and ask views to
 * target.onViewClicked. unbind clears those fields and the two click listeners. It may be called
 * once; a second call throws.
 */
package com.braviro.study.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.braviro.study.R;

public class SignInfoActivity_ViewBinding implements Unbinder {
  private SignInfoActivity target;

  private View viewIvGoBack;

  private View viewBtnPutQuestion;

  /**
   * Uses the window's decor view as the root when searching for views.
   */
  public SignInfoActivity_ViewBinding(SignInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInfoActivity_ViewBinding(final SignInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field and method in the error raised when a required view
    // is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'onViewClicked'");
    target.ivGoBack = Utils.castView(view, R.id.iv_go_back, "field 'ivGoBack'", ImageView.class);
    // Keeping the view lets unbind remove its listener even after target.ivGoBack has been
    // cleared.
    viewIvGoBack = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTopicInfo = Utils.findRequiredViewAsType(source, R.id.tv_topic_info, "field 'tvTopicInfo'", TextView.class);
    target.tvLikes = Utils.findRequiredViewAsType(source, R.id.tv_likes, "field 'tvLikes'", TextView.class);
    target.tvTalks = Utils.findRequiredViewAsType(source, R.id.tv_talks, "field 'tvTalks'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_put_question, "field 'btnPutQuestion' and method 'onViewClicked'");
    target.btnPutQuestion = Utils.castView(view, R.id.btn_put_question, "field 'btnPutQuestion'", LinearLayout.class);
    viewBtnPutQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    SignInfoActivity target = this.target;
    // A null target marks a binder that has already been unbound, so calling unbind twice fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvTopicInfo = null;
    target.tvLikes = null;
    target.tvTalks = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btnPutQuestion = null;
    target.appBarLayout = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    viewIvGoBack.setOnClickListener(null);
    viewIvGoBack = null;
    viewBtnPutQuestion.setOnClickListener(null);
    viewBtnPutQuestion = null;
  }
}
