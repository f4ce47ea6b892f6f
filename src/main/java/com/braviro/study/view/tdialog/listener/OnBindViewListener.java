/*
 * Callback that receives a BindViewHolder so the caller can work on the dialog layout directly.
 */
package com.braviro.study.view.tdialog.listener;

import com.braviro.study.view.tdialog.base.BindViewHolder;

public interface OnBindViewListener {
    /**
     * 获取绑定ViewHolder 以便直接操作布局
     *
     * @param viewHolder ViewHolder
     */
    void bindView(BindViewHolder viewHolder);
}
