/*
 * Shows a congratulation screen as a dialog-style activity with an image, a text and a speaker
 * icon that plays a sound. onCreate binds views and reads "imgUrl", "soundUrl" and "text" from the
 * launching intent, then refreshView loads the image, sets the text and wires the clicks. Tapping
 * outside the window does not close it; only the cancel button finishes the activity. Each speaker
 * tap restarts both the speaker animation and playback of the sound through the shared
 * ExamMediaPlayer.
 */
package com.braviro.study.home.englishstudy;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.alivcplayerexpand.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braviro.study.BaseActivity;
import com.braviro.study.R;
import com.braviro.study.util.GlideCircleTransform;

public class ExamCongratulationDialog extends BaseActivity {
    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.cancel_btn)
    ImageView cancelBtn;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.iv_laba)
    ImageView ivLaba;
    AnimationDrawable animationDrawable;
    String imgUrl;
    String soundUrl;
    String text;

    @Override
    protected void initSystemBar() {
        initFullSystemBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exam);
        ButterKnife.bind(this);
        // Stops touches outside the window from finishing the activity.
        setFinishOnTouchOutside(false);

        Intent intent = getIntent();
        imgUrl = intent.getStringExtra("imgUrl");
        soundUrl = intent.getStringExtra("soundUrl");
        text = intent.getStringExtra("text");
        refreshView();
    }

    private void refreshView() {
        topIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The border color is white and its width is 5 dp, converted to pixels for the current
        // screen density.
        GlideCircleTransform transform = new GlideCircleTransform(this, Color.WHITE, DensityUtil.dip2px(this, 5.0F));
        transform.setExceptCorner(false, false, true, true);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_seat)
                .error(R.drawable.icon_seat)
                .priority(Priority.HIGH)
                .transform(transform)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(mContext).load(imgUrl).apply(options).into(topIv);
        content.setText(text);
        // The speaker icon's background must be an AnimationDrawable, otherwise this cast throws.
        animationDrawable = (AnimationDrawable) ivLaba.getBackground();
        ivLaba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a previous tap is still animating, the animation is rewound to its first
                // frame and the player stopped, so the following start begins both from the
                // beginning.
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                    ExamMediaPlayer.getIntance().stop();
                }
                animationDrawable.start();
                ExamMediaPlayer.getIntance().play(soundUrl);
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
