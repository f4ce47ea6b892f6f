package com.braviro.study.view.tdialog.listener;

import android.view.View;

import com.braviro.study.view.tdialog.TDialog;
import com.braviro.study.view.tdialog.base.BindViewHolder;

/**
 * Click callback that gets the holder, the clicked view and the owning TDialog, so a handler can
 * dismiss the dialog itself.
 */
public interface OnViewClickListener {
    /**
     * 获取view的点击事件
     *
     * @param viewHolder ViewHolder
     * @param view       view
     * @param tDialog    dialog
     */
    void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog);
}
