/*
 * Finds the online question bank screen's back button, topic list, tab bar, item list and
 * empty-state image under a root view, stores them in the activity's fields and routes back-button
 * clicks to onViewClicked. unbind() later nulls those fields and removes the click listener.
 */
package com.braviro.study.home.onlineqbank;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the online question bank's views and its back click; unbind() may run once.
 */
public class OnlineActivity_ViewBinding implements Unbinder {
  private OnlineActivity target;

  private View btnBackView;

  public OnlineActivity_ViewBinding(OnlineActivity target) {
    // With no root given, views are searched in the window's decor view, so the activity's content
    // view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineActivity_ViewBinding(final OnlineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // The raw view is kept so that unbind() can still remove its listener after target.btnBack has
    // been nulled.
    btnBackView = view;
    // Clicks that arrive before the main thread has handled the previous one are ignored, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    OnlineActivity target = this.target;
    // Because target is cleared first, a second unbind() fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rvTopic = null;
    target.tabLayout = null;
    target.listRv = null;
    target.noDataIv = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
