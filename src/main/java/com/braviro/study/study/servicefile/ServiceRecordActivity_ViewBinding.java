/*
 * Binds the back button and keeps the same view, so that unbind can detach the click listener from
 * it again.
 */
package com.braviro.study.study.servicefile;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;

/**
 * Binds the back button of ServiceRecordActivity and routes its clicks to onViewClicked.
 */
public class ServiceRecordActivity_ViewBinding implements Unbinder {
  private ServiceRecordActivity target;

  /**
   * This is kept apart from the target's field because unbind clears that field first and still
   * needs the view to remove the listener.
   */
  private View goBackView;

  @UiThread
  public ServiceRecordActivity_ViewBinding(ServiceRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceRecordActivity_ViewBinding(final ServiceRecordActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'onViewClicked'");
    target.ivGoBack = Utils.castView(view, R.id.iv_go_back, "field 'ivGoBack'", ImageView.class);
    goBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoBack = null;

    // Removing the listener drops the anonymous listener's reference to target.
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
