/*
 * Binds ExchangeCodeDialog's cancel layout, code input and OK button by id, and clears them on
 * unbind.
 */
package com.braviro.study.util.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;

public class ExchangeCodeDialog_ViewBinding implements Unbinder {
  private ExchangeCodeDialog target;

  public ExchangeCodeDialog_ViewBinding(ExchangeCodeDialog target) {
    // Searches from the activity window's decor view, which holds the layout once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeCodeDialog_ViewBinding(ExchangeCodeDialog target, View source) {
    this.target = target;

    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    // The view with this id must be a ClearableEditTextToLogin, or the lookup throws.
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", ClearableEditTextToLogin.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    ExchangeCodeDialog target = this.target;
    // The first call nulls target, so unbinding a second time throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCancel = null;
    target.contentEt = null;
    target.btnOk = null;
  }
}
