/*
 * Stand-in for the common base of the cn.qqtheme.framework (WheelPicker) pickers
 * (cn.qqtheme.framework.picker.WheelPicker), which that library does not serve here. A Dialog at
 * the bottom of the screen: a title bar with cancel and submit buttons, a line under it, and the
 * wheels (android.widget.NumberPicker) that each picker puts below. Submit closes the dialog and
 * lets the picker report its choice; cancel just closes it. Only the look settings the app makes.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public abstract class WheelPicker {
    protected final Activity activity;

    private CharSequence mSubmitText = "确定";
    private int mSubmitTextColor = 0xFF0288CE;
    private int mSubmitTextSize = 15;
    private CharSequence mCancelText = "取消";
    private int mCancelTextColor = 0xFF0288CE;
    private int mCancelTextSize = 15;
    private int mTopLineColor = 0xFFDDDDDD;
    private boolean mTopLineVisible = true;
    private int mAnimationStyle;
    protected int textColor = 0xFF0288CE;
    protected int dividerColor = 0xFFDDDDDD;
    protected float dividerRatio;
    protected boolean cycleDisable;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setSubmitText(CharSequence text) {
        mSubmitText = text;
    }

    public void setSubmitTextColor(int color) {
        mSubmitTextColor = color;
    }

    /** In sp. */
    public void setSubmitTextSize(int size) {
        mSubmitTextSize = size;
    }

    public void setCancelText(CharSequence text) {
        mCancelText = text;
    }

    public void setCancelTextColor(int color) {
        mCancelTextColor = color;
    }

    /** In sp. */
    public void setCancelTextSize(int size) {
        mCancelTextSize = size;
    }

    /** The colour of the wheel items. */
    public void setTextColor(int color) {
        textColor = color;
    }

    /** The colour of the line between the wheel items. */
    public void setDividerColor(int color) {
        dividerColor = color;
    }

    /** How much of the width the divider line takes; 0 draws none. */
    public void setDividerRatio(float ratio) {
        dividerRatio = ratio;
    }

    public void setTopLineColor(int color) {
        mTopLineColor = color;
    }

    public void setTopLineVisible(boolean visible) {
        mTopLineVisible = visible;
    }

    /** true: the wheels stop at their first and last items instead of going round. */
    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
    }

    /** The window animation of the dialog. */
    public void setAnimationStyle(int animationStyle) {
        mAnimationStyle = animationStyle;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout titleBar = new LinearLayout(activity);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = titleButton(mCancelText, mCancelTextColor, mCancelTextSize);
        Button submit = titleButton(mSubmitText, mSubmitTextColor, mSubmitTextSize);
        titleBar.addView(cancel);
        titleBar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        titleBar.addView(submit);
        root.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (mTopLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(mTopLineColor);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        root.addView(makeWheels(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit();
            }
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            if (mAnimationStyle != 0) {
                window.setWindowAnimations(mAnimationStyle);
            }
        }
        dialog.show();
    }

    /** The row of wheels shown under the title bar. */
    protected abstract View makeWheels();

    /** Reports the current choice to the picker's listener. */
    protected abstract void onSubmit();

    /** A wheel over the given labels with the picker's look, the given index selected. */
    protected NumberPicker makeWheel(String[] labels, int selected) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setLabels(wheel, labels, selected);
        // Below API 29 this stub ignores textColor and dividerRatio. From API 29 on, any ratio
        // above 0 gives one full-width 1 px divider. The library draws its own wheel, so colour
        // and ratio apply at every API level.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColor);
            if (dividerRatio > 0f) {
                wheel.setSelectionDividerHeight(1);
            } else {
                wheel.setSelectionDividerHeight(0);
            }
        }
        return wheel;
    }

    /** Replaces a wheel's labels, keeping the selected index in range. */
    protected void setLabels(NumberPicker wheel, String[] labels, int selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, labels.length - 1));
        wheel.setDisplayedValues(labels.length == 0 ? new String[]{""} : labels);
        wheel.setWrapSelectorWheel(!cycleDisable);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
    }

    /** Two-digit text of a number: 7 gives "07". */
    protected static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    protected LinearLayout row() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        return row;
    }

    private Button titleButton(CharSequence text, int color, int sizeSp) {
        Button button = new Button(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        button.setBackgroundColor(0x00000000);
        return button;
    }
}
