/*
 * Full-screen variant of CommonDialog whose system bar hook lets the window reached through
 * getActivity() lay out across the whole screen and, on newer API levels, also makes the status
 * bar translucent.
 */
package com.braviro.study.util.dialog;

import android.os.Build;
import android.view.WindowManager;

/**
 * 公共的 Dialog 用来展示全屏
 */

public class CommonDialogFullScreen extends CommonDialog {

    /**
     * Sends the base class's system bar hook to the full-screen setup below.
     */
    protected void initSystemBar() {
        initFullSystemBar();
    }

    protected void initFullSystemBar() {
        // 布局延伸到整个屏幕
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // Translucent status needs API 19, so older devices get only the two layout flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
