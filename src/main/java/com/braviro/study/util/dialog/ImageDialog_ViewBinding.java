/*
 * Binds ImageDialog's PhotoView and its enclosing layout by id, and clears both on unbind.
 */
package com.braviro.study.util.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.braviro.study.R;

public class ImageDialog_ViewBinding implements Unbinder {
  private ImageDialog target;

  public ImageDialog_ViewBinding(ImageDialog target) {
    // Searches the activity window's decor view, which must already hold the content view.
    this(target, target.getWindow().getDecorView());
  }

  public ImageDialog_ViewBinding(ImageDialog target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not a PhotoView.
    target.imageviewHeadBig = Utils.findRequiredViewAsType(source, R.id.imageview_head_big, "field 'imageviewHeadBig'", PhotoView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImageDialog target = this.target;
    // Repeating unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageviewHeadBig = null;
    target.wholeLl = null;
  }
}
