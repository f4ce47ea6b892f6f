/*
 * Shows a date picker preset from a timestamp in the intent and returns the chosen day to the
 * caller. init fills the day, month and year fields and the limit flags, so it must run before
 * onCreate positions the picker. On confirm, the chosen day is checked against the enabled limits.
 * If every check passes, the activity sets an OK result with the formatted day, its start and its
 * end, then closes without an animation; back and unhandled touches close it without setting a
 * result.
 */
package com.braviro.study.util.timearea;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.util.ToastUtils;

import java.util.Calendar;

public class DataTimeSelect extends BaseActivity {
    private int dd;
    private int mm;
    private int yyyy;
    private boolean todayLimit;
    private boolean beforeTodayLimit;
    private boolean orderTimeLimit;
    private boolean keepCurrentTime;
    private long dateTime;
    private long orderTime;
    protected DatePicker dp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_datatimeselect);
        init();
        ((Button) findViewById(R.id.btn_back)).setOnClickListener(btnback);
        dp = (DatePicker) findViewById(R.id.dpPicker);
        // mm holds the month as written by the MM format, 1 to 12, but DatePicker takes a
        // zero-based month, so March read as 3 becomes 2.
        dp.updateDate(yyyy, mm - 1, dd);
        ((Button) findViewById(R.id.btn_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus first lets a value still being typed into the picker be taken
                // before the year, month and day are read.
                dp.clearFocus();
                Calendar calendar = Calendar.getInstance();
                calendar.set(dp.getYear(), dp.getMonth(), dp.getDayOfMonth(), 0, 0, 0);
                long result = calendar.getTimeInMillis();
                if (keepCurrentTime)
                    result += TimeUtil.getCurrentDetaTime();
                // These two limits test the chosen day at midnight, not result. With todayLimit,
                // today's midnight is already past, so today and earlier are refused. With
                // beforeTodayLimit, only days whose midnight is still ahead, tomorrow onward, are
                // refused.
                if (todayLimit && calendar.getTime().getTime() <= System.currentTimeMillis()) {
                    ToastUtils.showToast(mContext, "仅可选择今天以后的日期");
                    return;
                }
                if (beforeTodayLimit && calendar.getTime().getTime() > System.currentTimeMillis()) {
                    ToastUtils.showToast(mContext, "仅可选择今天以前的日期");
                    return;
                }
                // Only this check uses result, so any time added for keepCurrentTime counts
                // against orderTime, which init sets to now when it is absent or zero.
                if (orderTimeLimit && result < orderTime) {
                    ToastUtils.showToast(mContext, "仅可选择开单以后的日期");
                    return;
                }
                Intent dataIntent = new Intent();
                dataIntent.putExtra("resultymd", DateFormatUtil.YMD.format(calendar.getTime()));
                dataIntent.putExtra("timelong", result);
                // The calendar is reused after the start values were taken, moved to 23:59:59 of
                // the same day for timelongend.
                calendar.set(dp.getYear(), dp.getMonth(), dp.getDayOfMonth(), 23, 59, 59);
                dataIntent.putExtra("timelongend", calendar.getTimeInMillis());
                setResult(Activity.RESULT_OK, dataIntent);
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    private void init() {
        Intent intent = getIntent();
        long defaultTime = System.currentTimeMillis();
        // A missing or zero dateTime falls back to the current time, so the picker opens on today.
        dateTime = intent.hasExtra("dateTime") ? intent.getLongExtra("dateTime", defaultTime) : defaultTime;
        dateTime = dateTime == 0 ? defaultTime : dateTime;
        orderTime = intent.hasExtra("orderTime") ? intent.getLongExtra("orderTime", defaultTime) : defaultTime;
        orderTime = orderTime == 0 ? defaultTime : orderTime;
        String year = DateFormatUtil.YYYY.format(dateTime);
        String month = DateFormatUtil.MD4.format(dateTime);
        String day = DateFormatUtil.MD3.format(dateTime);
        yyyy = Integer.parseInt(year);
        mm = Integer.parseInt(month);
        dd = Integer.parseInt(day);
        todayLimit = intent.getBooleanExtra("todayLimit", false);
        beforeTodayLimit = intent.getBooleanExtra("beforeTodayLimit", false);
        orderTimeLimit = intent.getBooleanExtra("orderTimeLimit", false);
        keepCurrentTime = intent.getBooleanExtra("keepCurrentTime", false);
    }

    private View.OnClickListener btnback = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Touches that no child view consumes reach here, so tapping outside the picker and buttons
     * closes the screen; returning true marks the event handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        onBackPressed();
        return true;
    }
}
