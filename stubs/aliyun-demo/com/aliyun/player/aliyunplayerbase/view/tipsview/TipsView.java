/*
 * Stand-in for the Aliyun player base module's TipsView: the panel laid over the player with a
 * message and its buttons (mobile data in use, an error with retry, replay at the end) and a back
 * button. The player view (alivcplayerexpand.widget.AliyunVodPlayerView) shows it and acts on the
 * taps; OnTipClickListener is what the screens are told.
 */
package com.aliyun.player.aliyunplayerbase.view.tipsview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TipsView extends FrameLayout {

    /** What a tap on the panel's buttons means. */
    public interface OnTipClickListener {
        /** Go on playing over mobile data. */
        void onContinuePlay();

        /** Do not play over mobile data. */
        void onStopPlay();

        /** Try the source again after the error with this code. */
        void onRetryPlay(int errorCode);

        /** Play again from the start. */
        void onReplay();

        /** Leave the player. */
        void onExit();

        /** Keep waiting. */
        void onWait();

        /** Fetch a new access token for the source. */
        void onRefreshSts();
    }

    private final TextView mMessageView;
    private final Button mPrimaryButton;
    private final Button mSecondaryButton;
    private OnTipClickListener mOnTipClickListener;
    private OnTipsViewBackClickListener mOnTipsViewBackClickListener;

    public TipsView(Context context) {
        this(context, null);
    }

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xCC000000);
        setClickable(true);

        TextView back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setPadding(dp(12), dp(12), dp(12), dp(12));
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTipsViewBackClickListener != null) {
                    mOnTipsViewBackClickListener.onBackClick();
                }
            }
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        mMessageView = new TextView(context);
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageView.setGravity(Gravity.CENTER);
        content.addView(mMessageView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mPrimaryButton = new Button(context);
        mSecondaryButton = new Button(context);
        buttons.addView(mPrimaryButton);
        buttons.addView(mSecondaryButton);
        content.addView(buttons);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        setVisibility(GONE);
    }

    public void setOnTipClickListener(OnTipClickListener listener) {
        mOnTipClickListener = listener;
    }

    public void setOnTipsViewBackClickListener(OnTipsViewBackClickListener listener) {
        mOnTipsViewBackClickListener = listener;
    }

    /** Mobile data is in use: continue or stop. */
    public void showNetChangeTip() {
        show("当前为移动网络，继续播放将消耗流量",
                "继续播放", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideAll();
                        if (mOnTipClickListener != null) {
                            mOnTipClickListener.onContinuePlay();
                        }
                    }
                },
                "停止播放", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideAll();
                        if (mOnTipClickListener != null) {
                            mOnTipClickListener.onStopPlay();
                        }
                    }
                });
    }

    /** Playback failed with this code and message: retry. */
    public void showErrorTip(final int errorCode, String msg) {
        show("播放出错：" + msg + "（" + errorCode + "）",
                "重试", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideAll();
                        if (mOnTipClickListener != null) {
                            mOnTipClickListener.onRetryPlay(errorCode);
                        }
                    }
                },
                null, null);
    }

    /** Playback reached the end: replay. */
    public void showReplayTip() {
        show("播放结束",
                "重播", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideAll();
                        if (mOnTipClickListener != null) {
                            mOnTipClickListener.onReplay();
                        }
                    }
                },
                null, null);
    }

    public void hideAll() {
        setVisibility(GONE);
    }

    private void show(String message, String primary, OnClickListener onPrimary,
                      String secondary, OnClickListener onSecondary) {
        mMessageView.setText(message);
        mPrimaryButton.setText(primary);
        mPrimaryButton.setOnClickListener(onPrimary);
        if (secondary == null) {
            mSecondaryButton.setVisibility(GONE);
            mSecondaryButton.setOnClickListener(null);
        } else {
            mSecondaryButton.setVisibility(VISIBLE);
            mSecondaryButton.setText(secondary);
            mSecondaryButton.setOnClickListener(onSecondary);
        }
        setVisibility(VISIBLE);
        bringToFront();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
