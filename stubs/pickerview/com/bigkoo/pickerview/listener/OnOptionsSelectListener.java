/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener
 * (com.bigkoo.pickerview.listener.OnOptionsSelectListener), which is not served here. Called when
 * the user confirms an options picker, with the chosen index in each of the (up to three) wheels
 * and the confirm button.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
