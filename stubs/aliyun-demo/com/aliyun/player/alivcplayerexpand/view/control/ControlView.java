/*
 * Stand-in for the Aliyun player demo module's ControlView: the controls laid over the player:
 * a top bar (back, the lesson's title, "more") and a bottom bar (play/pause, position, seek bar,
 * duration). The player view (widget.AliyunVodPlayerView) owns it, feeds it the state and acts on
 * its taps.
 */
package com.aliyun.player.alivcplayerexpand.view.control;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Only a top and a bottom bar are built here, in code; the demo's control view inflates its layout
 * and has more controls than these.
 */
public class ControlView extends FrameLayout {

    /** Told when the "more" button is tapped. */
    public interface OnShowMoreClickListener {
        void showMore();
    }

    /** The title shown in the top bar; the screens set it directly, it shows at the next update. */
    public String lessonName;

    private final TextView mBackView;
    private final TextView mTitleView;
    private final TextView mMoreView;
    private final TextView mPlayStateView;
    private final TextView mPositionView;
    private final TextView mDurationView;
    private final SeekBar mSeekBar;
    private boolean mTracking;
    private OnShowMoreClickListener mOnShowMoreClickListener;

    public ControlView(Context context) {
        super(context);

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(0x66000000);
        mBackView = label(context, "返回");
        mTitleView = label(context, "");
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mMoreView = label(context, "更多");
        mMoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShowMoreClickListener != null) {
                    mOnShowMoreClickListener.showMore();
                }
            }
        });
        top.addView(mBackView);
        top.addView(mTitleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        top.addView(mMoreView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setBackgroundColor(0x66000000);
        mPlayStateView = label(context, "播放");
        mPositionView = label(context, formatTime(0));
        mSeekBar = new SeekBar(context);
        mDurationView = label(context, formatTime(0));
        bottom.addView(mPlayStateView);
        bottom.addView(mPositionView);
        bottom.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(mDurationView);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        mOnShowMoreClickListener = listener;
    }

    public void setOnBackClickListener(OnClickListener listener) {
        mBackView.setOnClickListener(listener);
    }

    public void setOnPlayStateClickListener(OnClickListener listener) {
        mPlayStateView.setOnClickListener(listener);
    }

    /** The seek bar counts milliseconds; while the user drags it, update leaves it alone. */
    public void setOnSeekBarChangeListener(final SeekBar.OnSeekBarChangeListener listener) {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    mPositionView.setText(formatTime(progress));
                }
                listener.onProgressChanged(seekBar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTracking = true;
                listener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTracking = false;
                listener.onStopTrackingTouch(seekBar);
            }
        });
    }

    public void setThemeColor(int color) {
        ColorStateList tint = ColorStateList.valueOf(color);
        mSeekBar.setProgressTintList(tint);
        mSeekBar.setThumbTintList(tint);
    }

    /** Shows the title, whether it plays, and the position and duration in milliseconds. */
    public void update(boolean playing, long position, long duration) {
        mTitleView.setText(lessonName == null ? "" : lessonName);
        mPlayStateView.setText(playing ? "暂停" : "播放");
        mDurationView.setText(formatTime(duration));
        if (!mTracking) {
            mSeekBar.setMax((int) duration);
            mSeekBar.setProgress((int) position);
            mPositionView.setText(formatTime(position));
        }
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    private static String formatTime(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
