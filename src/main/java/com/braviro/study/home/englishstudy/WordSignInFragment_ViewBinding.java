/*
 * Wires a WordSignInFragment's layout into its view fields and sends clicks on the previous and
 * next images to the fragment's onViewClicked through debounced listeners. The constructor does
 * every lookup at once. It throws if any required id is missing or has the wrong view type. unbind
 * reverses this by nulling the fragment's fields and detaching both listeners, and it may run only
 * once.
 */
package com.braviro.study.home.englishstudy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class WordSignInFragment_ViewBinding implements Unbinder {
  private WordSignInFragment target;

  /**
   * Kept only so unbind can remove the click listener, because the fragment's own ivPre field is
   * nulled first.
   */
  private View ivPreView;

  private View ivNextView;

  public WordSignInFragment_ViewBinding(final WordSignInFragment target, View source) {
    this.target = target;

    target.tvTotalSignin = Utils.findRequiredViewAsType(source, R.id.tv_total_signin, "field 'tvTotalSignin'", TextView.class);
    target.tvContinuousSignin = Utils.findRequiredViewAsType(source, R.id.tv_continuous_signin, "field 'tvContinuousSignin'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    View view;
    // The lookup and the cast are done in two steps so the plain View can be stored for listener
    // removal as well as typed into the fragment.
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'ivPre' and method 'onViewClicked'");
    target.ivPre = Utils.castView(view, R.id.iv_pre, "field 'ivPre'", ImageView.class);
    ivPreView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on previous triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WordSignInFragment target = this.target;
    // A cleared target means unbind already ran, so a second call fails here instead of touching
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalSignin = null;
    target.tvContinuousSignin = null;
    target.tvTitle = null;
    target.listRv = null;
    target.noDataIv = null;
    target.tvTip = null;
    target.ivPre = null;
    target.ivNext = null;

    // The listener is detached so the view no longer calls into a fragment whose bindings are
    // gone.
    ivPreView.setOnClickListener(null);
    ivPreView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
