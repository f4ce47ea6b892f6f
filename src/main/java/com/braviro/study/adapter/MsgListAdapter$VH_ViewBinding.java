/*
 * Connects MsgListAdapter.VH to its row view: the constructor looks up tv_time and tv_title and
 * stores them in tvTime and tvTitle, and unbind releases both.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class MsgListAdapter$VH_ViewBinding implements Unbinder {
  private MsgListAdapter.VH target;

  @UiThread
  public MsgListAdapter$VH_ViewBinding(MsgListAdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not a
    // TextView, and names the field in the message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
  }
}
