/*
 * Binds WxShareDialog's four annotated fields with ButterKnife: the constructors find each view by
 * id under a root view and assign it to the dialog, and unbind clears the fields again.
 */
package com.braviro.study.util.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class WxShareDialog_ViewBinding implements Unbinder {
  private WxShareDialog target;

  public WxShareDialog_ViewBinding(WxShareDialog target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WxShareDialog_ViewBinding(WxShareDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has another type, and names the
    // field in its message.
    target.btnWordsWrong1 = Utils.findRequiredViewAsType(source, R.id.btn_words_wrong1, "field 'btnWordsWrong1'", Button.class);
    target.btnWordsColled1 = Utils.findRequiredViewAsType(source, R.id.btn_words_colled1, "field 'btnWordsColled1'", Button.class);
    target.cancelBtn1 = Utils.findRequiredViewAsType(source, R.id.cancel_btn1, "field 'cancelBtn1'", Button.class);
    target.llWords1 = Utils.findRequiredViewAsType(source, R.id.ll_words1, "field 'llWords1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WxShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.btnWordsWrong1 = null;
    target.btnWordsColled1 = null;
    target.cancelBtn1 = null;
    target.llWords1 = null;
  }
}
