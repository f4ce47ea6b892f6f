/*
 * Builds a cancellable alert whose title is the error text from the arguments; its confirm button
 * closes the dialog and finishes the host activity.
 */
package com.braviro.study.home.live.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * 直播出错弹窗：显示参数 "errorMsg"，确定后关闭所在页面
 */
public class ErrorDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments the title is empty. A bundle lacking the key gives a null title.
        String errorMsg = getArguments() != null ? getArguments().getString("errorMsg") : "";
        return new AlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setTitle(errorMsg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The fragment may already be detached when the button is pressed, and
                        // then only the dialog closes.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                })
                .create();
    }
}
