/*
 * Looks up every view LotteryActivity needs from a root view, stores each one in the activity's
 * fields, and wires six clickable views to the activity's single onViewClick handler. The
 * one-argument constructor uses the window's decor view as the root, and the two-argument
 * constructor does the work. Views with a click listener are also kept in this object's own fields
 * so that unbind can detach the listeners later. unbind may run only once; after it runs, the
 * activity's bound fields are null and must not be used.
 */
package com.braviro.study.home.lottery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class LotteryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private LotteryActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the other View fields below
   * serve the same purpose.
   */
  private View tvRecordView;

  private View ivBackView;

  private View ivGiftView;

  private View tvRuleView;

  private View tvStartView;

  private View ivShareView;

  @UiThread
  public LotteryActivity_ViewBinding(LotteryActivity target) {
    // Binding against the decor view needs the activity's layout to be set already, otherwise the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryActivity_ViewBinding(final LotteryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted text names the field in that error.
    target.tvBlindName = Utils.findRequiredViewAsType(source, R.id.tv_blind_name, "field 'tvBlindName'", TextView.class);
    // For clickable views, the lookup and the cast are split so that the same View reference can
    // be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    // DebouncingOnClickListener filters rapid repeated clicks. All six listeners call the same
    // handler, which must tell the buttons apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvLotteryChance = Utils.findRequiredViewAsType(source, R.id.tv_lottery_chance, "field 'tvLotteryChance'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_gift, "field 'ivGift' and method 'onViewClick'");
    target.ivGift = Utils.castView(view, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    ivGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivGift1 = Utils.findRequiredViewAsType(source, R.id.iv_gift_1, "field 'ivGift1'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClick'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // iv_share has a click handler but no field on the activity, so only its View reference is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; code that reads them
    // after unbind gets null.
    target.tvBlindName = null;
    target.tvRecord = null;
    target.tvTime = null;
    target.tvScore = null;
    target.tvLotteryChance = null;
    target.tvYear = null;
    target.recyclerView = null;
    target.ivBg = null;
    target.ivBack = null;
    target.rlTitle = null;
    target.ivGift = null;
    target.ivGift1 = null;
    target.tvTitle = null;
    target.tvRule = null;
    target.marqueeView = null;
    target.tvStart = null;

    // Each anonymous listener holds the activity, so removing the listeners releases the views'
    // references to it.
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivGiftView.setOnClickListener(null);
    ivGiftView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
