/*
 * Binds the views of ClassManageActivity's layout into its fields: the back button, the list, the
 * empty-state image and the search bar. unbind() clears those fields again.
 */
package com.braviro.study.my.classmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;

public class ClassManageActivity_ViewBinding implements Unbinder {
  private ClassManageActivity target;

  /**
   * Searches from the window's decor view, so this only works after setContentView has run. Before
   * that, every required lookup fails and the constructor throws.
   */
  @UiThread
  public ClassManageActivity_ViewBinding(ClassManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassManageActivity_ViewBinding(ClassManageActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent or the
    // view has the wrong type. The quoted field name is used in that exception's message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.ivMagnifier = Utils.findRequiredViewAsType(source, R.id.iv_magnifier, "field 'ivMagnifier'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditTextToLogin.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassManageActivity target = this.target;
    // An unbinder can be used once: a second unbind() finds target already null and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.listRv = null;
    target.noDataIv = null;
    target.ivMagnifier = null;
    target.etSearch = null;
    target.tvSearch = null;
  }
}
