/*
 * Fills MyClassStudentsActivity's btnBack, listRv and noDataIv from a view tree when constructed,
 * and nulls them again in unbind.
 */
package com.braviro.study.my.myclass;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

/**
 * Binds the activity's views by id. Every view is required, so a layout without one of these ids
 * fails at bind time.
 */
public class MyClassStudentsActivity_ViewBinding implements Unbinder {
    private MyClassStudentsActivity target;

    public MyClassStudentsActivity_ViewBinding(MyClassStudentsActivity target) {
        // Searches the activity's whole window, since the decor view is the root of all its
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public MyClassStudentsActivity_ViewBinding(MyClassStudentsActivity target, View source) {
        this.target = target;

        // The quoted text only names the field in the error raised when the id is missing or
        // belongs to another view type.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyClassStudentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the check above and throw.
        this.target = null;

        target.btnBack = null;
        target.listRv = null;
        target.noDataIv = null;
    }
}
