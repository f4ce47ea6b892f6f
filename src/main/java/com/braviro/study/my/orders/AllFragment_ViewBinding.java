/*
 * ButterKnife binder for AllFragment: the constructor finds the three required views in source by
 * id and stores them, cast to their types, in the fragment's fields. unbind nulls those fields and
 * can run only once.
 */
package com.braviro.study.my.orders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class AllFragment_ViewBinding implements Unbinder {
  private AllFragment target;

  public AllFragment_ViewBinding(AllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
    target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    AllFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listRv = null;
    target.noDataIv = null;
    target.refreshLayout = null;
  }
}
