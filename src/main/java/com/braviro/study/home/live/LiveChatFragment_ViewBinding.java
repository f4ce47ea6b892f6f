/*
 * Attaches the chat fragment's two view fields to views in the inflated layout and sets them back
 * to null on unbind. The constructor throws if either id is missing or the view has the wrong
 * type.
 */
package com.braviro.study.home.live;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.home.live.common.TCInputTextMsgDialog;

public class LiveChatFragment_ViewBinding implements Unbinder {
  private LiveChatFragment target;

  @UiThread
  public LiveChatFragment_ViewBinding(LiveChatFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mInputTextMsgDialog = Utils.findRequiredViewAsType(source, R.id.mInputTextMsgDialog, "field 'mInputTextMsgDialog'", TCInputTextMsgDialog.class);
  }

  @Override
  public void unbind() {
    LiveChatFragment target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null is what lets the fragment notice a released view through recyclerView
    // == null.
    target.recyclerView = null;
    target.mInputTextMsgDialog = null;
  }
}
