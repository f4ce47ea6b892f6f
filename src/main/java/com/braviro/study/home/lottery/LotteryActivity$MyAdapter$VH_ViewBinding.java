/*
 * Binds the prize-list view holder's image view for ButterKnife and releases it again: the
 * constructor looks up the required ImageView by id in the item view, and unbind clears it.
 */
package com.braviro.study.home.lottery;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class LotteryActivity$MyAdapter$VH_ViewBinding implements Unbinder {
    private LotteryActivity.MyAdapter.VH target;

    public LotteryActivity$MyAdapter$VH_ViewBinding(LotteryActivity.MyAdapter.VH target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        LotteryActivity.MyAdapter.VH target = this.target;
        // A second unbind call throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
