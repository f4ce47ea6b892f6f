/*
 * Binds five views of a TutorialDialog by id from a source view into its fields. unbind clears the
 * target reference first and then nulls each field, so a second unbind throws an
 * IllegalStateException.
 */
package com.braviro.study.util.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class TutorialDialog_ViewBinding implements Unbinder {
  private TutorialDialog target;

  public TutorialDialog_ViewBinding(TutorialDialog target) {
    // The one-argument form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public TutorialDialog_ViewBinding(TutorialDialog target, View source) {
    this.target = target;

    target.tvTextview = Utils.findRequiredViewAsType(source, R.id.tv_textview, "field 'tvTextview'", TextView.class);
    target.btnLook = Utils.findRequiredViewAsType(source, R.id.btn_look, "field 'btnLook'", Button.class);
    target.ivGx = Utils.findRequiredViewAsType(source, R.id.iv_gx, "field 'ivGx'", ImageView.class);
    target.llGxNo = Utils.findRequiredViewAsType(source, R.id.ll_gx_no, "field 'llGxNo'", LinearLayout.class);
    // btnCancel is fetched as a LinearLayout rather than a Button, so the field's declared type
    // must accept a LinearLayout.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TutorialDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTextview = null;
    target.btnLook = null;
    target.ivGx = null;
    target.llGxNo = null;
    target.btnCancel = null;
  }
}
