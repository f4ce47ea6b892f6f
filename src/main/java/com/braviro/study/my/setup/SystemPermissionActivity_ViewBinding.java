/*
 * Looks up the nine views of SystemPermissionActivity by id and stores them in its fields, then
 * nulls them on unbind. The constructor does all the finding at once, so the layout must already
 * be set on the activity. unbind is the only way to release the references and can run only once.
 */
package com.braviro.study.my.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class SystemPermissionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private SystemPermissionActivity target;

  public SystemPermissionActivity_ViewBinding(SystemPermissionActivity target) {
    // Searches the whole window from its decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public SystemPermissionActivity_ViewBinding(SystemPermissionActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error ButterKnife raises when the id is missing or
    // the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.spCameraSet = Utils.findRequiredViewAsType(source, R.id.sp_camera_set, "field 'spCameraSet'", TextView.class);
    target.spCameraOpen = Utils.findRequiredViewAsType(source, R.id.sp_camera_open, "field 'spCameraOpen'", TextView.class);
    target.spLocationSet = Utils.findRequiredViewAsType(source, R.id.sp_location_set, "field 'spLocationSet'", TextView.class);
    target.spLocationOpen = Utils.findRequiredViewAsType(source, R.id.sp_location_open, "field 'spLocationOpen'", TextView.class);
    target.spAudioSet = Utils.findRequiredViewAsType(source, R.id.sp_audio_set, "field 'spAudioSet'", TextView.class);
    target.spAudioOpen = Utils.findRequiredViewAsType(source, R.id.sp_audio_open, "field 'spAudioOpen'", TextView.class);
    target.spSdSet = Utils.findRequiredViewAsType(source, R.id.sp_sd_set, "field 'spSdSet'", TextView.class);
    target.spSdOpen = Utils.findRequiredViewAsType(source, R.id.sp_sd_open, "field 'spSdOpen'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemPermissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws instead of
    // running again.
    this.target = null;

    target.ivBack = null;
    target.spCameraSet = null;
    target.spCameraOpen = null;
    target.spLocationSet = null;
    target.spLocationOpen = null;
    target.spAudioSet = null;
    target.spAudioOpen = null;
    target.spSdSet = null;
    target.spSdOpen = null;
  }
}
