/*
 * Connects each view field of the shopping-cart row holder to its view in an inflated row, and
 * clears those fields again on unbind. The constructor looks up every id under the given source
 * view and casts the view to the field's type. unbind drops the holder reference before it nulls
 * the fields, so a second call to unbind throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ProductShoppingListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder only until unbind runs; a null value here means the bindings are already
   * cleared.
   */
  private ProductShoppingListAdapter.MyViewHolder target;

  public ProductShoppingListAdapter$MyViewHolder_ViewBinding(
      ProductShoppingListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // If the id is missing under source or its view has another type, the lookup fails with an
    // error that carries the quoted field description.
    target.ivGx = Utils.findRequiredViewAsType(source, R.id.iv_gx, "field 'ivGx'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivReduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'ivReduce'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductShoppingListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind stops at the null check above.
    this.target = null;

    target.ivGx = null;
    target.ivVideo = null;
    target.tvTitle = null;
    target.tvTeacher = null;
    target.tvPrice = null;
    target.ivReduce = null;
    target.tvNumber = null;
    target.ivPlus = null;
    target.wholeLl = null;
  }
}
