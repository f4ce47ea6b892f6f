/*
 * Dialog that shows the custom_progress_dialog layout centered on screen, themed by default with
 * CustomProgressDialogStyle.
 */
package com.braviro.study.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import com.braviro.study.R;

public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context,String content){
        this(context, R.style.CustomProgressDialogStyle,content);
    }

    public CustomProgressDialog(Context context, int theme, String content) {
        super(context, theme);
        this.setContentView(R.layout.custom_progress_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
