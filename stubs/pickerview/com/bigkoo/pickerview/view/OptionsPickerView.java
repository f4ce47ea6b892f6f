/*
 * Stand-in for Android-PickerView's OptionsPickerView
 * (com.bigkoo.pickerview.view.OptionsPickerView), which is not served here. A small working
 * replacement: a Dialog with a title bar (cancel and confirm buttons) over up to three linked
 * android.widget.NumberPicker wheels. The second wheel lists the items that belong to the first
 * wheel's choice, the third those of the first two. Confirm reports the three indices to the
 * builder's OnOptionsSelectListener and closes the picker; cancel just closes it.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final OnOptionsSelectListener mListener;
    private final Dialog mDialog;
    private final LinearLayout mContainer;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private final int mSelectOption1;
    // The colour behind the picker is kept as given; the dialog's own dimming is used instead.
    private final int mOutSideColor;

    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int selectOption1,
                             boolean outSideCancelable, boolean isDialog, int outSideColor) {
        mListener = listener;
        mSelectOption1 = selectOption1;
        mOutSideColor = outSideColor;
        PickerOptions look = new PickerOptions(1);

        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setBackgroundColor(0xFFFFFFFF);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setBackgroundColor(look.bgColorTitle);
        Button cancel = titleButton(context, "取消", look.textColorCancel, look.textSizeSubmitCancel);
        final Button submit = titleButton(context, "确定", look.textColorConfirm, look.textSizeSubmitCancel);
        View space = new View(context);
        titleBar.addView(cancel);
        titleBar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        titleBar.addView(submit);
        mContainer.addView(titleBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < mWheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setVisibility(View.GONE);
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        mContainer.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mWheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecondWheel();
            }
        });
        mWheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThirdWheel();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the picker before the listener hears of the choice, whereas the library
                // reports the selection first and dismisses afterwards.
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onOptionsSelect(selected(0), selected(1), selected(2), submit);
                }
            }
        });

        // Always a Dialog here, with its window at the bottom of the screen unless isDialog is
        // set. The library instead adds a picker that is not in dialog mode straight to the
        // activity's decor view, and creates its Dialog only in dialog mode, so there getDialog
        // gives null outside that mode.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mContainer);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
    }

    /** One wheel of items. */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    /** Up to three linked wheels; options2Items.get(i) belongs to options1Items.get(i), and so on. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        fill(mWheels[0], mOptions1, mSelectOption1);
        mWheels[0].setVisibility(View.VISIBLE);
        mWheels[1].setVisibility(mOptions2 == null ? View.GONE : View.VISIBLE);
        mWheels[2].setVisibility(mOptions3 == null ? View.GONE : View.VISIBLE);
        fillSecondWheel();
    }

    public void show() {
        mDialog.show();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /** The picker's own layout (title bar and wheels), inside the dialog's content frame. */
    public ViewGroup getDialogContainerLayout() {
        return mContainer;
    }

    private void fillSecondWheel() {
        if (mOptions2 != null) {
            fill(mWheels[1], item(mOptions2, selected(0)), mWheels[1].getValue());
        }
        fillThirdWheel();
    }

    private void fillThirdWheel() {
        if (mOptions3 != null) {
            List<List<T>> forFirst = item(mOptions3, selected(0));
            fill(mWheels[2], forFirst == null ? null : item(forFirst, selected(1)), mWheels[2].getValue());
        }
    }

    private int selected(int wheel) {
        return mWheels[wheel].getVisibility() == View.VISIBLE ? mWheels[wheel].getValue() : 0;
    }

    private static <E> E item(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static void fill(NumberPicker wheel, List<?> items, int select) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.max(0, Math.min(select, labels.length - 1)));
        wheel.setEnabled(count > 0);
    }

    private static Button titleButton(Context context, String text, int color, int textSizeSp) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        button.setBackgroundColor(0x00000000);
        return button;
    }
}
