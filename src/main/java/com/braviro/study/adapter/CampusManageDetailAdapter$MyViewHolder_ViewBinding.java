/*
 * Connects the three views of a CampusManageDetailAdapter row holder to their layout ids and
 * releases them. The constructor looks up each view under source, checks its class, and stores it
 * in the holder. unbind sets the fields to null, and it can succeed only once for each binding.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;
import com.braviro.study.view.RoundImageView;

public class CampusManageDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CampusManageDetailAdapter.MyViewHolder target;

    @UiThread
    public CampusManageDetailAdapter$MyViewHolder_ViewBinding(
            CampusManageDetailAdapter.MyViewHolder target, View source) {
        this.target = target;

        // If the id is missing or its view is not a RoundImageView, this throws, and the message
        // names ivPhoto.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CampusManageDetailAdapter.MyViewHolder target = this.target;
        // After the first unbind, target is null, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.tvTitle = null;
        target.wholeLl = null;
    }
}
