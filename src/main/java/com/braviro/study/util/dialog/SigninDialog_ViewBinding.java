/*
 * Binds SigninDialog's four views. The two-argument constructor looks up each id in the given view
 * and assigns it to the matching field. Utils.findRequiredViewAsType throws if a view is absent or
 * of another type. unbind nulls the fields and can run only once.
 */
package com.braviro.study.util.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class SigninDialog_ViewBinding implements Unbinder {
  private SigninDialog target;

  public SigninDialog_ViewBinding(SigninDialog target) {
    // Without an explicit source, views are searched in the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SigninDialog_ViewBinding(SigninDialog target, View source) {
    this.target = target;

    target.todayNum = Utils.findRequiredViewAsType(source, R.id.today_num, "field 'todayNum'", TextView.class);
    target.mingNum = Utils.findRequiredViewAsType(source, R.id.ming_num, "field 'mingNum'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
  }

  @Override
  public void unbind() {
    SigninDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.todayNum = null;
    target.mingNum = null;
    target.btnCancel = null;
    target.space = null;
  }
}
