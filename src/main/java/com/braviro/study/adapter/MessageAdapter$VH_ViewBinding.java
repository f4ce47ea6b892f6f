/*
 * Binds tvName and tvText of a MessageAdapter.VH by id when the holder calls ButterKnife.bind.
 * unbind nulls both fields and the holder reference, and throws if called again.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class MessageAdapter$VH_ViewBinding implements Unbinder {
  private MessageAdapter.VH target;

  public MessageAdapter$VH_ViewBinding(MessageAdapter.VH target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.VH target = this.target;
    // A second unbind sees the null target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvText = null;
  }
}
