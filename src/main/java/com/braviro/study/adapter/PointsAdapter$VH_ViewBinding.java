package com.braviro.study.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

/**
 * Binds the holder's views by id. Every view is required, so a layout without one of these ids
 * fails at bind time.
 */
public class PointsAdapter$VH_ViewBinding implements Unbinder {
    private PointsAdapter.VH target;

    public PointsAdapter$VH_ViewBinding(PointsAdapter.VH target, View source) {
        this.target = target;

        // The quoted field name appears in the exception when the id is missing or holds another
        // view type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    }

    @Override
    public void unbind() {
        PointsAdapter.VH target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding holds no holder even if a later line fails.
        this.target = null;

        // Cleared so the holder no longer holds its views after unbinding.
        target.tvTitle = null;
        target.tvTime = null;
        target.tvPoints = null;
    }
}
