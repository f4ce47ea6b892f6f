/*
 * Binds CommunityDialog's three buttons and outer layout by id from a root view and clears those
 * fields on unbind; ButterKnife.bind in the activity resolves to this class.
 */
package com.braviro.study.util.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class CommunityDialog_ViewBinding implements Unbinder {
  private CommunityDialog target;

  public CommunityDialog_ViewBinding(CommunityDialog target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityDialog_ViewBinding(CommunityDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in the message if the id is missing or the
    // view has the wrong type.
    target.btnWordsWrong1 = Utils.findRequiredViewAsType(source, R.id.btn_words_wrong1, "field 'btnWordsWrong1'", Button.class);
    target.btnWordsColled1 = Utils.findRequiredViewAsType(source, R.id.btn_words_colled1, "field 'btnWordsColled1'", Button.class);
    target.cancelBtn1 = Utils.findRequiredViewAsType(source, R.id.cancel_btn1, "field 'cancelBtn1'", Button.class);
    target.llWords1 = Utils.findRequiredViewAsType(source, R.id.ll_words1, "field 'llWords1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommunityDialog target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call is detected and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnWordsWrong1 = null;
    target.btnWordsColled1 = null;
    target.cancelBtn1 = null;
    target.llWords1 = null;
  }
}
