/*
 * Finds each annotated view of CampusManageActivity by id in a source view and assigns it to the
 * matching field; unbind clears those fields again. The one-argument constructor uses the
 * activity's decor view as the source. findRequiredViewAsType reports the quoted field description
 * when an id is missing or has the wrong type.
 */
package com.braviro.study.my.campusmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;

public class CampusManageActivity_ViewBinding implements Unbinder {
  private CampusManageActivity target;

  public CampusManageActivity_ViewBinding(CampusManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CampusManageActivity_ViewBinding(CampusManageActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.ivMagnifier = Utils.findRequiredViewAsType(source, R.id.iv_magnifier, "field 'ivMagnifier'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditTextToLogin.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    CampusManageActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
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
