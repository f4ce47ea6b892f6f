/*
 * Looks up the comment-entry screen's views and assigns each one to a same-named field of a
 * CommentAddActivity, then nulls them again on unbind. The one-argument constructor uses the
 * window's decor view as the root and hands off to the two-argument one, which does all the
 * lookups. Only `target` is kept as state, and it is nulled on the first unbind so that a second
 * one throws.
 */
package com.braviro.study.home.videoplay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;

public class CommentAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to find the activity whose fields it
   * clears.
   */
  private CommentAddActivity target;

  public CommentAddActivity_ViewBinding(CommentAddActivity target) {
    // The content view must already be set, since the lookups search the decor view and every view
    // here is required.
    this(target, target.getWindow().getDecorView());
  }

  public CommentAddActivity_ViewBinding(CommentAddActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under `source` or has the wrong
    // class; the release control is cast as a TextView, so the layout element must be one.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.btnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btnRelease'", TextView.class);
    target.etEdittext = Utils.findRequiredViewAsType(source, R.id.et_edittext, "field 'etEdittext'", ClearableEditTextToLogin.class);
    // The nine photo views each have a paired delete view. They are bound in three groups of three
    // pairs, and each group is followed by its LinearLayout (`llPhoto1`, `llPhoto2` and
    // `llPhoto3`).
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
    // The id `wholeLl` keeps the camel-case name from the layout, unlike the underscore ids above,
    // so it must match the resource name exactly.
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentAddActivity target = this.target;
    // Throws if bindings were already cleared, so unbind must be called at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor assigned, in the same order; a view added to the
    // constructor needs a matching line here.
    target.btnBack = null;
    target.btnRelease = null;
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
    target.wholeLl = null;
  }
}
