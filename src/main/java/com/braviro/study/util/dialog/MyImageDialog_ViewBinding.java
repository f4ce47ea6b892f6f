/*
 * Binds the two views of a MyImageDialog. The constructor finds each required view by id in the
 * source view and stores it in the dialog's field. unbind clears its own target reference before
 * nulling those fields, so a second unbind throws.
 */
package com.braviro.study.util.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.braviro.study.R;

public class MyImageDialog_ViewBinding implements Unbinder {
  private MyImageDialog target;

  public MyImageDialog_ViewBinding(MyImageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyImageDialog_ViewBinding(MyImageDialog target, View source) {
    this.target = target;

    target.imageviewHeadBig = Utils.findRequiredViewAsType(source, R.id.imageview_head_big, "field 'imageviewHeadBig'", PhotoView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageviewHeadBig = null;
    target.wholeLl = null;
  }
}
