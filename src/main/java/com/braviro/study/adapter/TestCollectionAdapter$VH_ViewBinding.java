/*
 * Binds the radio icon and option text of a TestCollectionAdapter.VH by id from its row view, and
 * releases both on unbind.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class TestCollectionAdapter$VH_ViewBinding implements Unbinder {
  private TestCollectionAdapter.VH target;

  public TestCollectionAdapter$VH_ViewBinding(TestCollectionAdapter.VH target, View source) {
    this.target = target;

    target.ivRadio = Utils.findRequiredViewAsType(source, R.id.iv_radio, "field 'ivRadio'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    TestCollectionAdapter.VH target = this.target;
    // Nulling the target first makes a repeated unbind throw rather than clear a holder that is
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRadio = null;
    target.tvName = null;
  }
}
