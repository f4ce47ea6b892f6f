/*
 * Binds the seven views of ClassReportFragment's inflated layout into its fields, and unbind()
 * sets them back to null.
 */
package com.braviro.study.my.classmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.util.ClearableEditTextToLogin;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassReportFragment_ViewBinding implements Unbinder {
  private ClassReportFragment target;

  /**
   * A fragment has no window of its own, so only the constructor taking the inflated root view is
   * offered. The fragment passes that view to ButterKnife.bind in onCreateView.
   */
  @UiThread
  public ClassReportFragment_ViewBinding(ClassReportFragment target, View source) {
    this.target = target;

    // A missing or mistyped id throws IllegalStateException naming the quoted field, which makes
    // onCreateView fail.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.ivMagnifier = Utils.findRequiredViewAsType(source, R.id.iv_magnifier, "field 'ivMagnifier'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditTextToLogin.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment calls this from onDestroyView. After that its view fields are null, which is
    // why its delayed network callbacks check each view before using it.
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.noDataIv = null;
    target.ivMagnifier = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.llBar = null;
  }
}
