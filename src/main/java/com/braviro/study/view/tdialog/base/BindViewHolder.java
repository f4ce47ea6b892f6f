package com.braviro.study.view.tdialog.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviro.study.view.tdialog.TDialog;

/**
 * TDialog 的视图持有者：itemView 是对话框的根视图
 */
public class BindViewHolder extends RecyclerView.ViewHolder {
    private final TDialog dialog;

    public BindViewHolder(View view, TDialog dialog) {
        // Used outside a RecyclerView, only to hold the dialog's root as itemView. That view must
        // not be null.
        super(view);
        this.dialog = dialog;
    }

    public TDialog getDialog() {
        return dialog;
    }

    /**
     * Sets the text of the TextView with the given id in the dialog.
     */
    public void setText(int viewId, CharSequence text) {
        // The id must be in the dialog's layout. For any other id findViewById gives null, and
        // setText then throws a NullPointerException.
        TextView textView = itemView.findViewById(viewId);
        textView.setText(text);
    }
}
