/*
 * Connects AboutHyActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, assigns it to the activity, and hooks the three clickable views to
 * onViewClicked through debouncing listeners. unbind reverses this once, nulling the activity
 * fields and detaching the listeners it kept references to; a second call throws.
 */
package com.braviro.study.my.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class AboutHyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which also serves as the already-unbound marker.
   */
  private AboutHyActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvServiceAgreementView;

  private View tvPrivacyAgreementView;

  public AboutHyActivity_ViewBinding(AboutHyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutHyActivity_ViewBinding(final AboutHyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener captures target, which is why unbind detaches them; the debouncing base drops
    // rapid repeated taps before forwarding the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in a single call.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "field 'tvServiceAgreement' and method 'onViewClicked'");
    target.tvServiceAgreement = Utils.castView(view, R.id.tv_service_agreement, "field 'tvServiceAgreement'", TextView.class);
    tvServiceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement' and method 'onViewClicked'");
    target.tvPrivacyAgreement = Utils.castView(view, R.id.tv_privacy_agreement, "field 'tvPrivacyAgreement'", TextView.class);
    tvPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutHyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.tvVersion = null;
    target.tvServiceAgreement = null;
    target.tvPrivacyAgreement = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvServiceAgreementView.setOnClickListener(null);
    tvServiceAgreementView = null;
    tvPrivacyAgreementView.setOnClickListener(null);
    tvPrivacyAgreementView = null;
  }
}
