/*
 * Fills the settlement goods row holder's four view fields (picture, title, points block and
 * price) from its item view when the holder is built, and sets them back to null on unbind so the
 * holder no longer refers to those views.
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
public class PointsSettlementGoodsAdapter$VH_ViewBinding implements Unbinder {
    /**
     * The holder being bound; null once unbind has run.
     */
    private PointsSettlementGoodsAdapter.VH target;

    public PointsSettlementGoodsAdapter$VH_ViewBinding(PointsSettlementGoodsAdapter.VH target, View source) {
        this.target = target;

        // Each lookup checks id and class, so an iv_picture that is not an ImageView throws here.
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The points block is bound as a LinearLayout, so the layout must use that type for
        // ll_points.
        target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        PointsSettlementGoodsAdapter.VH target = this.target;
        // Unbind works once only: target is cleared below, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field that the constructor set.
        target.ivPicture = null;
        target.tvTitle = null;
        target.llPoints = null;
        target.tvPrice = null;
    }
}
