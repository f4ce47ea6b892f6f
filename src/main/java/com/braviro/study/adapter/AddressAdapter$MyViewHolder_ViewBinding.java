/*
 * Binds each view field of an address row holder to its view in the row layout, then clears those
 * fields again. The constructor looks up every required id under the source view, casts it to the
 * field's type, and stores it in the holder. unbind nulls the same nine fields. unbind can succeed
 * only once, because it drops the target reference before clearing the fields.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class AddressAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the bindings as already
   * cleared.
   */
  private AddressAdapter.MyViewHolder target;

  public AddressAdapter$MyViewHolder_ViewBinding(AddressAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or has another view type. The
    // quoted field text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressAdapter.MyViewHolder target = this.target;
    // A second unbind call finds the target already nulled below and stops here instead of
    // clearing a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivAddress = null;
    target.ivEdit = null;
    target.tvEdit = null;
    target.ivDelete = null;
    target.tvDelete = null;
    target.wholeLl = null;
  }
}
