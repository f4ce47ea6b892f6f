/*
 * Stand-in for the Aliyun player demo module's ShowMoreView: the player's "more" panel, built in
 * code: screen cast and bullet comment buttons, speed, scale mode and loop choices, and
 * brightness and volume bars. The choices carry the app's view ids of the same names
 * (rb_speed_normal, rb_scale_aspect_fit, rb_loop_open…), looked up by name, so the screens can
 * tell the checked one by its R.id.
 */
package com.aliyun.player.alivcplayerexpand.view.more;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;


public class ShowMoreView extends ScrollView {

    public interface OnScreenCastButtonClickListener {
        void onScreenCastClick();
    }

    public interface OnBarrageButtonClickListener {
        void onBarrageClick();
    }

    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(RadioGroup group, int checkedId);
    }

    public interface OnScaleModeCheckedChangedListener {
        void onScaleModeChanged(RadioGroup group, int checkedId);
    }

    public interface OnLoopCheckedChangedListener {
        void onLoopChanged(RadioGroup group, int checkedId);
    }

    public interface OnLightSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    private final LinearLayout mContent;
    private final SeekBar mLightSeekBar;
    private final SeekBar mVoiceSeekBar;
    private OnScreenCastButtonClickListener mOnScreenCastButtonClickListener;
    private OnBarrageButtonClickListener mOnBarrageButtonClickListener;
    private OnSpeedCheckedChangedListener mOnSpeedCheckedChangedListener;
    private OnScaleModeCheckedChangedListener mOnScaleModeCheckedChangedListener;
    private OnLoopCheckedChangedListener mOnLoopCheckedChangedListener;
    private OnLightSeekChangeListener mOnLightSeekChangeListener;
    private OnVoiceSeekChangeListener mOnVoiceSeekChangeListener;

    public ShowMoreView(Context context, AliyunShowMoreValue value) {
        super(context);
        setBackgroundColor(0xE6000000);
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        mContent.setPadding(padding, padding, padding, padding);
        addView(mContent);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button screenCast = new Button(context);
        screenCast.setText("投屏");
        screenCast.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnScreenCastButtonClickListener != null) {
                    mOnScreenCastButtonClickListener.onScreenCastClick();
                }
            }
        });
        Button barrage = new Button(context);
        barrage.setText("弹幕");
        barrage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBarrageButtonClickListener != null) {
                    mOnBarrageButtonClickListener.onBarrageClick();
                }
            }
        });
        buttons.addView(screenCast);
        buttons.addView(barrage);
        mContent.addView(buttons);

        addLabel("倍速");
        RadioGroup speedGroup = addGroup(
                new String[]{"rb_speed_onequartern", "rb_speed_normal", "rb_speed_1_25", "rb_speed_onehalf", "rb_speed_twice"},
                new String[]{"0.75X", "正常", "1.25X", "1.5X", "2.0X"},
                speedIndex(value.getSpeed()));
        speedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mOnSpeedCheckedChangedListener != null) {
                    mOnSpeedCheckedChangedListener.onSpeedChanged(group, checkedId);
                }
            }
        });

        addLabel("画面尺寸");
        RadioGroup scaleGroup = addGroup(
                new String[]{"rb_scale_aspect_fit", "rb_scale_aspect_fill", "rb_scale_to_fill"},
                new String[]{"适应", "填充", "拉伸"},
                value.getScaleMode() == null ? 0 : value.getScaleMode().ordinal());
        scaleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mOnScaleModeCheckedChangedListener != null) {
                    mOnScaleModeCheckedChangedListener.onScaleModeChanged(group, checkedId);
                }
            }
        });

        addLabel("循环播放");
        RadioGroup loopGroup = addGroup(
                new String[]{"rb_loop_open", "rb_loop_close"},
                new String[]{"开启", "关闭"},
                value.isLoop() ? 0 : 1);
        loopGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mOnLoopCheckedChangedListener != null) {
                    mOnLoopCheckedChangedListener.onLoopChanged(group, checkedId);
                }
            }
        });

        addLabel("亮度");
        mLightSeekBar = addSeekBar();
        mLightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mOnLightSeekChangeListener != null) {
                    mOnLightSeekChangeListener.onProgress(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mOnLightSeekChangeListener != null) {
                    mOnLightSeekChangeListener.onStart(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnLightSeekChangeListener != null) {
                    mOnLightSeekChangeListener.onStop(seekBar);
                }
            }
        });

        addLabel("音量");
        mVoiceSeekBar = addSeekBar();
        mVoiceSeekBar.setProgress(value.getVolume());
        mVoiceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mOnVoiceSeekChangeListener != null) {
                    mOnVoiceSeekChangeListener.onProgress(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mOnVoiceSeekChangeListener != null) {
                    mOnVoiceSeekChangeListener.onStart(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnVoiceSeekChangeListener != null) {
                    mOnVoiceSeekChangeListener.onStop(seekBar);
                }
            }
        });
    }

    public void setOnScreenCastButtonClickListener(OnScreenCastButtonClickListener listener) {
        mOnScreenCastButtonClickListener = listener;
    }

    public void setOnBarrageButtonClickListener(OnBarrageButtonClickListener listener) {
        mOnBarrageButtonClickListener = listener;
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener listener) {
        mOnSpeedCheckedChangedListener = listener;
    }

    public void setOnScaleModeCheckedChangedListener(OnScaleModeCheckedChangedListener listener) {
        mOnScaleModeCheckedChangedListener = listener;
    }

    public void setOnLoopCheckedChangedListener(OnLoopCheckedChangedListener listener) {
        mOnLoopCheckedChangedListener = listener;
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        mOnLightSeekChangeListener = listener;
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        mOnVoiceSeekChangeListener = listener;
    }

    /** Sets the brightness bar, from 0 to 100. */
    public void setBrightness(int brightness) {
        mLightSeekBar.setProgress(brightness);
    }

    /** Sets the volume bar from a player volume of 0 to 1. */
    public void setVoiceVolume(float volume) {
        mVoiceSeekBar.setProgress((int) (volume * 100));
    }

    private void addLabel(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setPadding(0, dp(12), 0, dp(4));
        mContent.addView(label);
    }

    /** A row of choices with the app's ids of these names, the one at checkedIndex checked. */
    private RadioGroup addGroup(String[] idNames, String[] texts, int checkedIndex) {
        RadioGroup group = new RadioGroup(getContext());
        group.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < idNames.length; i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(idFor(idNames[i]));
            button.setText(texts[i]);
            button.setTextColor(Color.WHITE);
            group.addView(button);
            if (i == checkedIndex) {
                group.check(button.getId());
            }
        }
        mContent.addView(group);
        return group;
    }

    private SeekBar addSeekBar() {
        SeekBar seekBar = new SeekBar(getContext());
        seekBar.setMax(100);
        mContent.addView(seekBar);
        return seekBar;
    }

    /**
     * Looks the name up among the app's own view ids; a name the app does not define gets a
     * freshly generated id, which no R.id in the screens will equal, so that choice can't be told
     * by its id, whereas the demo module's panel takes its ids straight from its own layout.
     */
    private int idFor(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private static int speedIndex(float speed) {
        SpeedValue[] values = SpeedValue.values();
        for (int i = 0; i < values.length; i++) {
            if (Math.abs(values[i].getValue() - speed) < 0.01f) {
                return i;
            }
        }
        return 1;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
