/*
 * Connects the four views of a CampusSceneryAdapter VH to their layout ids and releases them. The
 * constructor fills the picture, title, time, and view count fields from source. unbind sets them
 * to null and throws if called again.
 */
package com.braviro.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braviro.study.R;

public class CampusSceneryAdapter$VH_ViewBinding implements Unbinder {
    private CampusSceneryAdapter.VH target;

    @UiThread
    public CampusSceneryAdapter$VH_ViewBinding(CampusSceneryAdapter.VH target, View source) {
        this.target = target;

        // If the id is absent or its view is not an ImageView, this throws, and the message names
        // ivPicture.
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CampusSceneryAdapter.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail at the check above.
        this.target = null;

        target.ivPicture = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvWatchNum = null;
    }
}
