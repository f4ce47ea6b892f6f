/*
 * Fills ivPhoto and wholeLl of a CommunityAdapterAdapter.MyViewHolder from its row view by
 * resource id, throwing with the field name if a view is missing or of another type. unbind nulls
 * both fields and the stored target, so a second call throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class CommunityAdapterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommunityAdapterAdapter.MyViewHolder target;

  @UiThread
  public CommunityAdapterAdapter$MyViewHolder_ViewBinding(CommunityAdapterAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAdapterAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that the check above rejects any later unbind.
    this.target = null;

    target.ivPhoto = null;
    target.wholeLl = null;
  }
}
