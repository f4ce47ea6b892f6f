/*
 * Stand-in for Android-PickerView's PickerOptions
 * (com.bigkoo.pickerview.configure.PickerOptions), which is not served here. Only the look
 * settings the app reads (the title bar's button colours, background and text size), with this
 * stand-in's defaults; OptionsPickerView in this folder draws its title bar with the same values.
 */
package com.bigkoo.pickerview.configure;

public class PickerOptions {
    private final int mPickerType;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5;
    /** In sp. */
    public int textSizeSubmitCancel = 17;

    public PickerOptions(int pickerType) {
        mPickerType = pickerType;
    }
}
