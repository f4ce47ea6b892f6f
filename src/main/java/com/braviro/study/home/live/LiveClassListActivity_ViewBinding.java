/*
 * Connects LiveClassListActivity's view fields and back-button click to views in its layout, and
 * undoes both on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches the given root. Each lookup throws if its id is missing or the view
 * has the wrong type.
 */
package com.braviro.study.home.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class LiveClassListActivity_ViewBinding implements Unbinder {
  private LiveClassListActivity target;

  /**
   * Kept so that unbind can detach the click listener installed below.
   */
  private View goBackView;

  @UiThread
  public LiveClassListActivity_ViewBinding(LiveClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveClassListActivity_ViewBinding(LiveClassListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'onBindClick'");
    target.ivGoBack = Utils.castView(view, R.id.iv_go_back, "field 'ivGoBack'", ImageView.class);
    goBackView = view;
    // The debouncing listener drops repeat clicks until it re-enables itself. It then passes the
    // clicked view to onBindClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveClassListActivity target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoBack = null;
    target.title = null;
    target.recycleView = null;
    target.noDataIv = null;
    target.tvNoData = null;
    target.tvTip = null;

    // Removing the listener drops its reference to the activity.
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
