/*
 * Finds the login screen's views by id in a view hierarchy and assigns them to the activity's
 * fields, then nulls those fields again on unbind. The constructor taking only the activity
 * searches from its window decor view, so the layout must already be set. Unbinding works once; a
 * second call throws.
 */
package com.braviro.study.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;

public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are bound; null after unbind, which is how a repeated unbind
   * is detected.
   */
  private UserLoginActivity target;

  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserLoginActivity_ViewBinding(UserLoginActivity target, View source) {
    this.target = target;

    // Each lookup fails if no view has that id or if it has another type, and the quoted text
    // names the field in that error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.userPhoneEt = Utils.findRequiredViewAsType(source, R.id.user_phone_et, "field 'userPhoneEt'", ClearableEditTextToLogin.class);
    target.userCodeEt = Utils.findRequiredViewAsType(source, R.id.user_code_et, "field 'userCodeEt'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", Button.class);
    target.ivIconGx = Utils.findRequiredViewAsType(source, R.id.iv_icon_gx, "field 'ivIconGx'", ImageView.class);
    target.ivCopyrightNotice = Utils.findRequiredViewAsType(source, R.id.iv_copyright_notice, "field 'ivCopyrightNotice'", TextView.class);
    target.ivPrivacyProtection = Utils.findRequiredViewAsType(source, R.id.iv_privacy_protection, "field 'ivPrivacyProtection'", TextView.class);
  }

  @Override
  public void unbind() {
    UserLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind finds null at the check above and throws
    // instead of clearing again.
    this.target = null;

    target.btnBack = null;
    target.userPhoneEt = null;
    target.userCodeEt = null;
    target.tvGetCode = null;
    target.loginBtn = null;
    target.ivIconGx = null;
    target.ivCopyrightNotice = null;
    target.ivPrivacyProtection = null;
  }
}
