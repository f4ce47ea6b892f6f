/*
 * Connects the four views of a CampusManageAdapter row holder to their layout ids and releases
 * them. The constructor finds each id under source, checks the view's class, and stores it in the
 * holder. unbind sets all four fields to null and throws if it is called a second time.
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

public class CampusManageAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CampusManageAdapter.MyViewHolder target;

    @UiThread
    public CampusManageAdapter$MyViewHolder_ViewBinding(CampusManageAdapter.MyViewHolder target,
            View source) {
        this.target = target;

        // If an id is missing or its view is of another class, this lookup throws, and the message
        // names the field.
        target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", RoundImageView.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        target.tvTotalPeople = Utils.findRequiredViewAsType(source, R.id.tv_total_people, "field 'tvTotalPeople'", TextView.class);
        target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CampusManageAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind fails at the check above.
        this.target = null;

        target.ivUserPhoto = null;
        target.tvSchool = null;
        target.tvTotalPeople = null;
        target.wholeLl = null;
    }
}
