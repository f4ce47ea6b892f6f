/*
 * Binds MyInvitationRecordActivity's four view fields from a view tree and routes clicks on
 * iv_back to the activity's no-argument onViewClicked(), through a listener that drops rapid
 * repeat clicks. unbind() clears the fields and the listener once, and a second call throws
 * IllegalStateException.
 */
package com.braviro.study.my.invite;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInvitationRecordActivity_ViewBinding implements Unbinder {
  private MyInvitationRecordActivity target;

  /**
   * Kept only so unbind() can detach the back button's click listener.
   */
  private View viewIvBack;

  public MyInvitationRecordActivity_ViewBinding(MyInvitationRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInvitationRecordActivity_ViewBinding(final MyInvitationRecordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The activity's handler takes no parameter, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyInvitationRecordActivity target = this.target;
    // Nulling target right after this check makes unbind() usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyclerView = null;
    target.refresh = null;
    target.noDataIv = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
