/*
 * Fills and clears the four view fields of ShopAdapter.MyViewHolder; the holder's ButterKnife.bind
 * call finds this class by name and runs its two-argument constructor on the card view.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

/**
 * Binds the holder's views by id. Every view is required, so a layout without one of these ids
 * fails at bind time.
 */
public class ShopAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ShopAdapter.MyViewHolder target;

    public ShopAdapter$MyViewHolder_ViewBinding(ShopAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.ivUrl = Utils.findRequiredViewAsType(source, R.id.iv_url, "field 'ivUrl'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // wholeLl is the view ShopAdapter attaches the card's click listener to.
        target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShopAdapter.MyViewHolder target = this.target;
        // Unbinding twice throws, since the first call sets target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUrl = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.wholeLl = null;
    }
}
