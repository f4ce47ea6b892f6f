/*
 * Binds the back ImageView of UserInfoListActivity to its ivBack field when constructed and nulls
 * it on unbind. The one-argument constructor searches the activity's decor view, so the layout
 * must already be set.
 */
package com.braviro.study.my.setup;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class UserInfoListActivity_ViewBinding implements Unbinder {
  private UserInfoListActivity target;

  public UserInfoListActivity_ViewBinding(UserInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoListActivity_ViewBinding(UserInfoListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserInfoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any later unbind call throw.
    this.target = null;

    target.ivBack = null;
  }
}
