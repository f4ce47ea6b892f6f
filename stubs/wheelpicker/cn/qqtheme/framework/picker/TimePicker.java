/*
 * Stand-in for WheelPicker's TimePicker (cn.qqtheme.framework.picker.TimePicker), which is not
 * served here. Hour (0-23) and minute wheels; submit reports the time as two-digit strings
 * ("08", "05") to the OnTimePickListener. Without setSelectedItem it opens on the current time.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class TimePicker extends WheelPicker {
    // The app only asks for 24-hour wheels; the mode is kept as given.
    private final int mMode;
    private int mSelectedHour;
    private int mSelectedMinute;
    private OnTimePickListener mListener;
    private NumberPicker mHourWheel;
    private NumberPicker mMinuteWheel;

    public TimePicker(Activity activity, int mode) {
        super(activity);
        // Only stored: the hour wheel shows 0 to 23 whatever the mode, while the library's
        // TimePicker sets its hour range by the mode.
        mMode = mode;
        Calendar now = Calendar.getInstance();
        mSelectedHour = now.get(Calendar.HOUR_OF_DAY);
        mSelectedMinute = now.get(Calendar.MINUTE);
    }

    public void setSelectedItem(int hour, int minute) {
        mSelectedHour = hour;
        mSelectedMinute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        mListener = listener;
    }

    @Override
    protected View makeWheels() {
        String[] hours = new String[24];
        for (int i = 0; i < hours.length; i++) {
            hours[i] = twoDigits(i);
        }
        String[] minutes = new String[60];
        for (int i = 0; i < minutes.length; i++) {
            minutes[i] = twoDigits(i);
        }
        mHourWheel = makeWheel(hours, mSelectedHour);
        mMinuteWheel = makeWheel(minutes, mSelectedMinute);
        LinearLayout row = row();
        row.addView(mHourWheel);
        row.addView(mMinuteWheel);
        return row;
    }

    @Override
    protected void onSubmit() {
        if (mListener != null) {
            mListener.onTimePicked(twoDigits(mHourWheel.getValue()), twoDigits(mMinuteWheel.getValue()));
        }
    }

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }
}
