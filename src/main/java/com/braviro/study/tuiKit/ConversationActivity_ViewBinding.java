/*
 * Assigns ConversationActivity's title bar and container fields from views found by id, and nulls
 * them on unbind. The one-argument constructor searches the activity's window decor view. A
 * required view that is missing or of the wrong type makes the lookup fail.
 */
package com.braviro.study.tuiKit;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  public ConversationActivity_ViewBinding(ConversationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
    this.target = target;

    target.mainTitleBar = Utils.findRequiredViewAsType(source, R.id.main_title_bar, "field 'mainTitleBar'", TitleBarLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitleBar = null;
    target.emptyView = null;
  }
}
