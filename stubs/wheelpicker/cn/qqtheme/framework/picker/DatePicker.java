/*
 * Stand-in for WheelPicker's DatePicker (cn.qqtheme.framework.picker.DatePicker), which is not
 * served here. Year, month and day wheels (the days follow the chosen year and month); submit
 * reports the date as strings, the year in four digits and the month and day in two ("2024",
 * "03", "07"), to the OnYearMonthDayPickListener.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DatePicker extends WheelPicker {
    private int mStartYear;
    private int mEndYear;
    private int mSelectedYear;
    private int mSelectedMonth;
    private int mSelectedDay;
    private OnYearMonthDayPickListener mListener;
    private NumberPicker mYearWheel;
    private NumberPicker mMonthWheel;
    private NumberPicker mDayWheel;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar now = Calendar.getInstance();
        mSelectedYear = now.get(Calendar.YEAR);
        mSelectedMonth = now.get(Calendar.MONTH) + 1;
        mSelectedDay = now.get(Calendar.DAY_OF_MONTH);
        mStartYear = mSelectedYear - 50;
        mEndYear = mSelectedYear + 50;
    }

    /** The first and last year offered. */
    public void setRange(int startYear, int endYear) {
        mStartYear = Math.min(startYear, endYear);
        mEndYear = Math.max(startYear, endYear);
    }

    /** month 1-12. */
    public void setSelectedItem(int year, int month, int day) {
        mSelectedYear = year;
        mSelectedMonth = month;
        mSelectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mListener = listener;
    }

    @Override
    protected View makeWheels() {
        String[] years = new String[mEndYear - mStartYear + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(mStartYear + i);
        }
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = twoDigits(i + 1);
        }
        mYearWheel = makeWheel(years, mSelectedYear - mStartYear);
        mMonthWheel = makeWheel(months, mSelectedMonth - 1);
        mDayWheel = makeWheel(dayLabels(), mSelectedDay - 1);
        NumberPicker.OnValueChangeListener refreshDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setLabels(mDayWheel, dayLabels(), mDayWheel.getValue());
            }
        };
        mYearWheel.setOnValueChangedListener(refreshDays);
        mMonthWheel.setOnValueChangedListener(refreshDays);
        LinearLayout row = row();
        row.addView(mYearWheel);
        row.addView(mMonthWheel);
        row.addView(mDayWheel);
        return row;
    }

    private String[] dayLabels() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        int year = mYearWheel == null ? mSelectedYear : mStartYear + mYearWheel.getValue();
        int month = mMonthWheel == null ? mSelectedMonth : mMonthWheel.getValue() + 1;
        calendar.set(year, month - 1, 1);
        String[] days = new String[calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
        for (int i = 0; i < days.length; i++) {
            days[i] = twoDigits(i + 1);
        }
        return days;
    }

    @Override
    protected void onSubmit() {
        if (mListener != null) {
            mListener.onDatePicked(String.valueOf(mStartYear + mYearWheel.getValue()),
                    twoDigits(mMonthWheel.getValue() + 1), twoDigits(mDayWheel.getValue() + 1));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
