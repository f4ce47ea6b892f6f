/*
 * Looks up the four view fields of a ShopDetailsAdapter.MyViewHolder by id in the inflated row and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * its name and runs the constructor, which fails through the library helper if a required view is
 * missing or has the wrong type. unbind nulls every field and works only once; a second call finds
 * the target already cleared and throws.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class ShopDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShopDetailsAdapter.MyViewHolder target;

  public ShopDetailsAdapter$MyViewHolder_ViewBinding(ShopDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", TextView.class);
    target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopDetailsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.tvTitle = null;
    target.webView = null;
    target.wholeLl = null;
  }
}
