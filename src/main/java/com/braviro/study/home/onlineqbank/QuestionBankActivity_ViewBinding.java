/*
 * Connects a QuestionBankActivity to the views in its layout. The constructor looks up each
 * required view by id, casts it and stores it in the activity's fields. Clicks on the back button,
 * the collection row and the hand-in row go to the activity's onViewClicked with the tapped view.
 * unbind reverses this by nulling the fields and detaching the three listeners, so it must follow
 * construction and may run only once.
 */
package com.braviro.study.home.onlineqbank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.CanotSlidingViewpager;

public class QuestionBankActivity_ViewBinding implements Unbinder {
  private QuestionBankActivity target;

  /**
   * Kept only so unbind can detach the listener on the back button; the two View fields below
   * serve the same purpose for their rows.
   */
  private View ivBackView;

  private View llCollectionView;

  private View llHandinView;

  public QuestionBankActivity_ViewBinding(QuestionBankActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionBankActivity_ViewBinding(final QuestionBankActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is found without a cast first so the raw view can be cast into the field and also
    // kept for detaching the listener. The text argument names the field and method in the error
    // thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CanotSlidingViewpager.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivHandin = Utils.findRequiredViewAsType(source, R.id.iv_handin, "field 'ivHandin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_handin, "field 'llHandin' and method 'onViewClicked'");
    target.llHandin = Utils.castView(view, R.id.ll_handin, "field 'llHandin'", LinearLayout.class);
    llHandinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvHandin = Utils.findRequiredViewAsType(source, R.id.tv_handin, "field 'tvHandin'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionBankActivity target = this.target;
    // Guards against a second unbind. The target is cleared before the fields, so any repeat call
    // trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.rlTitle = null;
    target.viewPager = null;
    target.ivCollection = null;
    target.llCollection = null;
    target.ivHandin = null;
    target.llHandin = null;
    target.llBottom = null;
    target.tvHandin = null;

    // Listeners are removed so these views stop referencing the activity through the anonymous
    // listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llHandinView.setOnClickListener(null);
    llHandinView = null;
  }
}
