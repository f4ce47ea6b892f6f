/*
 * Connects the two views of an ApplyCourseAdapter row holder to their layout ids and later
 * releases them. The constructor looks up each view under source and stores it in the holder.
 * unbind drops those references, and a binding can be unbound only once.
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

public class ApplyCourseAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ApplyCourseAdapter.MyViewHolder target;

    @UiThread
    public ApplyCourseAdapter$MyViewHolder_ViewBinding(ApplyCourseAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.wholeLl = Utils.findRequiredViewAsType(source, R.id.wholeLl, "field 'wholeLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyCourseAdapter.MyViewHolder target = this.target;
        // A second unbind call ends here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.wholeLl = null;
    }
}
