/*
 * Connects each view field of SetUpActivity to the view with the matching id inside a root view,
 * and clears the fields again on unbind. The one-argument constructor uses the window's decor view
 * as that root, so it only finds the views after setContentView has placed the layout there. Each
 * lookup is required: a missing id, or a view of another type, raises an exception whose text
 * names the field.
 */
package com.braviro.study.my.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  private SetUpActivity target;

  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are looked up one after another, so the first failed lookup aborts the constructor and
   * leaves the later fields unset.
   */
  public SetUpActivity_ViewBinding(SetUpActivity target, View source) {
    this.target = target;

    // The quoted string is used only to name the field in the error raised when the lookup fails.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.llSecurityCenter = Utils.findRequiredViewAsType(source, R.id.ll_security_center, "field 'llSecurityCenter'", LinearLayout.class);
    target.llPersonalData = Utils.findRequiredViewAsType(source, R.id.ll_personal_data, "field 'llPersonalData'", LinearLayout.class);
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    target.llTutorial = Utils.findRequiredViewAsType(source, R.id.ll_tutorial, "field 'llTutorial'", LinearLayout.class);
    target.llCancelAccount = Utils.findRequiredViewAsType(source, R.id.ll_cancel_account, "field 'llCancelAccount'", LinearLayout.class);
    target.llLogOut = Utils.findRequiredViewAsType(source, R.id.ll_log_out, "field 'llLogOut'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvLogOff = Utils.findRequiredViewAsType(source, R.id.tv_log_off, "field 'tvLogOff'", TextView.class);
    target.llAboutHy = Utils.findRequiredViewAsType(source, R.id.ll_about_hy, "field 'llAboutHy'", LinearLayout.class);
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    target.ll_clear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'll_clear'", LinearLayout.class);
    target.llSystemSett = Utils.findRequiredViewAsType(source, R.id.ll_system_sett, "field 'llSystemSett'", LinearLayout.class);
    target.llInfoSett = Utils.findRequiredViewAsType(source, R.id.ll_info_sett, "field 'llInfoSett'", LinearLayout.class);
    target.llSdkSett = Utils.findRequiredViewAsType(source, R.id.ll_sdk_sett, "field 'llSdkSett'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so any later use of them
    // reads null.
    target.btnBack = null;
    target.llSecurityCenter = null;
    target.llPersonalData = null;
    target.llFeedback = null;
    target.llAboutUs = null;
    target.llTutorial = null;
    target.llCancelAccount = null;
    target.llLogOut = null;
    target.rlTitle = null;
    target.tvLogOff = null;
    target.llAboutHy = null;
    target.llUpdate = null;
    target.ll_clear = null;
    target.llSystemSett = null;
    target.llInfoSett = null;
    target.llSdkSett = null;
  }
}
