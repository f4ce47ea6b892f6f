/*
 * ButterKnife binder for ScoreQueryActivity. The constructor assigns the title bar, back arrow,
 * list, refresh layout and placeholder image to the activity's fields, throwing if any view is
 * missing or has the wrong type. It also connects the back arrow's clicks to onViewClicked.
 * unbind() clears the fields, removes that click listener and refuses to run twice.
 */
package com.braviro.study.my.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScoreQueryActivity_ViewBinding implements Unbinder {
  private ScoreQueryActivity target;

  /**
   * The back arrow view is kept so unbind can remove its click listener.
   */
  private View goBackView;

  @UiThread
  public ScoreQueryActivity_ViewBinding(ScoreQueryActivity target) {
    // Binds against the window's decor view, which contains the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreQueryActivity_ViewBinding(final ScoreQueryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_go_back, "field 'ivGoBack' and method 'onViewClicked'");
    target.ivGoBack = Utils.castView(view, R.id.iv_go_back, "field 'ivGoBack'", ImageView.class);
    goBackView = view;
    // The debouncing listener ignores rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoBack = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.refresh = null;
    target.noDataIv = null;

    // Removing the listener drops the click listener's link to the activity.
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
