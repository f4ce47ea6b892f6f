/*
 * Stand-in for the Aliyun player demo module's BrightnessDialog: the small dialog that shows the
 * brightness in percent, and the reading of a window's brightness.
 */
package com.aliyun.player.alivcplayerexpand.view.gesturedialog;

import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class BrightnessDialog extends Dialog {

    public BrightnessDialog(Activity activity, int percent) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        TextView text = new TextView(activity);
        text.setText(percent + "%");
        setContentView(text);
    }

    /**
     * The activity window's brightness from 0 to 100; a window that follows the system takes the
     * system setting (0 to 255).
     */
    public static int getActivityBrightness(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        if (params.screenBrightness >= 0) {
            return (int) (params.screenBrightness * 100);
        }
        int system = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        return system * 100 / 255;
    }
}
