/*
 * Looks up a view holder's photo ImageView and whole-item LinearLayout in an item view by resource
 * id and stores them in the holder's fields. The constructor does the binding, and unbind later
 * clears those fields.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class TestAdapterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TestAdapterAdapter.MyViewHolder target;

  @UiThread
  public TestAdapterAdapter$MyViewHolder_ViewBinding(TestAdapterAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The item view passed in must contain both ids, because a missing or wrongly typed view makes
    // each lookup throw.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestAdapterAdapter.MyViewHolder target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.wholeLl = null;
  }
}
