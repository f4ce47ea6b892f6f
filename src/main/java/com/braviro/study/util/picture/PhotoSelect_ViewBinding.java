/*
 * Binds PhotoSelect's four annotated fields with ButterKnife: the constructors find each view by
 * id under a root view and assign it to the activity, and unbind clears them again.
 */
package com.braviro.study.util.picture;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class PhotoSelect_ViewBinding implements Unbinder {
  private PhotoSelect target;

  public PhotoSelect_ViewBinding(PhotoSelect target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoSelect_ViewBinding(PhotoSelect target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has another type, and names the
    // field in its message.
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'takePhoto'", Button.class);
    target.selectPhoto = Utils.findRequiredViewAsType(source, R.id.select_photo, "field 'selectPhoto'", Button.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.photoTitle = Utils.findRequiredViewAsType(source, R.id.phototitle, "field 'photoTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhotoSelect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.takePhoto = null;
    target.selectPhoto = null;
    target.cancelBtn = null;
    target.photoTitle = null;
  }
}
