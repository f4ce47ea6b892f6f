/*
 * Stand-in for WheelPicker's OptionPicker (cn.qqtheme.framework.picker.OptionPicker), which is not
 * served here. One wheel over a list of strings, with an optional label beside it; submit reports
 * the chosen index and item to the OnOptionPickListener.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionPicker extends WheelPicker {
    private final List<String> mItems;
    private int mSelectedIndex;
    private String mLabel;
    private OnOptionPickListener mListener;
    private NumberPicker mWheel;

    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        mItems = items == null ? new ArrayList<String>() : items;
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }

    /** Text shown beside the wheel, e.g. a unit. */
    public void setLabel(String label) {
        mLabel = label;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        mListener = listener;
    }

    @Override
    protected View makeWheels() {
        LinearLayout row = row();
        mWheel = makeWheel(mItems.toArray(new String[0]), mSelectedIndex);
        row.addView(mWheel);
        if (mLabel != null && !mLabel.isEmpty()) {
            TextView label = new TextView(activity);
            label.setText(mLabel);
            label.setTextColor(textColor);
            row.addView(label);
        }
        return row;
    }

    @Override
    protected void onSubmit() {
        if (mListener == null || mItems.isEmpty()) {
            return;
        }
        int index = mWheel.getValue();
        mListener.onOptionPicked(index, mItems.get(index));
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
