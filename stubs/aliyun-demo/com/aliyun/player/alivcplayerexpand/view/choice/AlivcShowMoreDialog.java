/*
 * Stand-in for the Aliyun player demo module's AlivcShowMoreDialog: the dialog that holds the
 * player's "more" panel (ShowMoreView), at the end side of the screen.
 */
package com.aliyun.player.alivcplayerexpand.view.choice;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

public class AlivcShowMoreDialog extends Dialog {

    public AlivcShowMoreDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.END);
        }
    }
}
