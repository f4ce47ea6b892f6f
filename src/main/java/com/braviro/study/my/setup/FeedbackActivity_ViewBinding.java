/*
 * Attaches FeedbackActivity's view fields to its layout. The constructor resolves each id under
 * the given root, checks it against the expected widget class and writes it straight into the
 * activity, so those fields must be non-private and in the same package. No click listeners are
 * installed here, so unbind only has to null each field and the target reference, and it may be
 * called only once.
 */
package com.braviro.study.my.setup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as released.
   */
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view covers the whole window, so this form only works after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of a different class, so a layout
    // change that drops or retypes any of these views fails here at bind time rather than later on
    // use.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    // Typed as the project's ClearableEditTextToLogin, so the layout must use that widget, not a
    // plain EditText, for this id.
    target.etEdittext = Utils.findRequiredViewAsType(source, R.id.et_edittext, "field 'etEdittext'", ClearableEditTextToLogin.class);
    // Photo views and their delete icons are bound in pairs numbered one to nine, with a
    // LinearLayout bound after every third pair; only the id-to-field matching matters, not the
    // order.
    target.ivPhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_photo1, "field 'ivPhoto1'", ImageView.class);
    target.ivDeletePhoto1 = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo1, "field 'ivDeletePhoto1'", ImageView.class);
    target.ivPhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_photo2, "field 'ivPhoto2'", ImageView.class);
    target.ivDeletePhoto2 = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo2, "field 'ivDeletePhoto2'", ImageView.class);
    target.ivPhoto3 = Utils.findRequiredViewAsType(source, R.id.iv_photo3, "field 'ivPhoto3'", ImageView.class);
    target.ivDeletePhoto3 = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo3, "field 'ivDeletePhoto3'", ImageView.class);
    target.llPhoto1 = Utils.findRequiredViewAsType(source, R.id.ll_photo1, "field 'llPhoto1'", LinearLayout.class);
    target.ivPhoto4 = Utils.findRequiredViewAsType(source, R.id.iv_photo4, "field 'ivPhoto4'", ImageView.class);
    target.ivDeletePhoto4 = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo4, "field 'ivDeletePhoto4'", ImageView.class);
    target.ivPhoto5 = Utils.findRequiredViewAsType(source, R.id.iv_photo5, "field 'ivPhoto5'", ImageView.class);
    target.ivDeletePhoto5 = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo5, "field 'ivDeletePhoto5'", ImageView.class);
    target.ivPhoto6 = Utils.findRequiredViewAsType(source, R.id.iv_photo6, "field 'ivPhoto6'", ImageView.class);
    target.ivDeletePhoto6 = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo6, "field 'ivDeletePhoto6'", ImageView.class);
    target.llPhoto2 = Utils.findRequiredViewAsType(source, R.id.ll_photo2, "field 'llPhoto2'", LinearLayout.class);
    target.ivPhoto7 = Utils.findRequiredViewAsType(source, R.id.iv_photo7, "field 'ivPhoto7'", ImageView.class);
    target.ivDeletePhoto7 = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo7, "field 'ivDeletePhoto7'", ImageView.class);
    target.ivPhoto8 = Utils.findRequiredViewAsType(source, R.id.iv_photo8, "field 'ivPhoto8'", ImageView.class);
    target.ivDeletePhoto8 = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo8, "field 'ivDeletePhoto8'", ImageView.class);
    target.ivPhoto9 = Utils.findRequiredViewAsType(source, R.id.iv_photo9, "field 'ivPhoto9'", ImageView.class);
    target.ivDeletePhoto9 = Utils.findRequiredViewAsType(source, R.id.iv_delete_photo9, "field 'ivDeletePhoto9'", ImageView.class);
    target.llPhoto3 = Utils.findRequiredViewAsType(source, R.id.ll_photo3, "field 'llPhoto3'", LinearLayout.class);
    // Last lookup; a failure at any earlier line leaves later fields unassigned, because the
    // exception ends the constructor.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    // Target is read into a local before the field is cleared, so the activity's fields can still
    // be reset below.
    FeedbackActivity target = this.target;
    // A repeated unbind is treated as a caller error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references; this list must match the
    // constructor's assignments whenever views are added or removed.
    target.btnBack = null;
    target.listRv = null;
    target.etEdittext = null;
    target.ivPhoto1 = null;
    target.ivDeletePhoto1 = null;
    target.ivPhoto2 = null;
    target.ivDeletePhoto2 = null;
    target.ivPhoto3 = null;
    target.ivDeletePhoto3 = null;
    target.llPhoto1 = null;
    target.ivPhoto4 = null;
    target.ivDeletePhoto4 = null;
    target.ivPhoto5 = null;
    target.ivDeletePhoto5 = null;
    target.ivPhoto6 = null;
    target.ivDeletePhoto6 = null;
    target.llPhoto2 = null;
    target.ivPhoto7 = null;
    target.ivDeletePhoto7 = null;
    target.ivPhoto8 = null;
    target.ivDeletePhoto8 = null;
    target.ivPhoto9 = null;
    target.ivDeletePhoto9 = null;
    target.llPhoto3 = null;
    target.btnSubmit = null;
  }
}
