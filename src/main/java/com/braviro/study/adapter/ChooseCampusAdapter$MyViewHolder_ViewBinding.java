/*
 * Connects the two views of a ChooseCampusAdapter row holder to their layout ids and releases
 * them. The constructor stores the title and the row container found under source. unbind sets
 * both to null and allows only one call.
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

public class ChooseCampusAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ChooseCampusAdapter.MyViewHolder target;

    @UiThread
    public ChooseCampusAdapter$MyViewHolder_ViewBinding(ChooseCampusAdapter.MyViewHolder target,
            View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCampusAdapter.MyViewHolder target = this.target;
        // A repeated unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.wholeLl = null;
    }
}
