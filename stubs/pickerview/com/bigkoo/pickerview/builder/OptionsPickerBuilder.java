/*
 * Stand-in for Android-PickerView's OptionsPickerBuilder
 * (com.bigkoo.pickerview.builder.OptionsPickerBuilder), which is not served here. Collects the
 * settings the app makes and builds an OptionsPickerView.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private int mSelectOption1;
    private boolean mOutSideCancelable = true;
    private boolean mIsDialog;
    private int mOutSideColor = -1;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** The first wheel's index selected when the picker opens. */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        mSelectOption1 = option1;
        return this;
    }

    /** Whether a touch outside the picker closes it. */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        mOutSideCancelable = cancelable;
        return this;
    }

    /** Shown as a centred dialog rather than a sheet at the bottom of the screen. */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        mIsDialog = isDialog;
        return this;
    }

    /** The colour laid over the screen behind the picker. */
    public OptionsPickerBuilder setOutSideColor(int color) {
        mOutSideColor = color;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mListener, mSelectOption1, mOutSideCancelable, mIsDialog, mOutSideColor);
    }
}
