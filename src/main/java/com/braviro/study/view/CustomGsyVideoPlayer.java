/*
 * Standard GSY video player with the fullscreen and back buttons hidden.
 */
package com.braviro.study.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class CustomGsyVideoPlayer extends StandardGSYVideoPlayer {


    public CustomGsyVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomGsyVideoPlayer(Context context) {
        super(context);
    }

    public CustomGsyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void updateStartImage() {
        super.updateStartImage();
        // Hidden after the base class refreshes the start button, so both buttons are hidden again
        // on every run of this refresh.
        mFullscreenButton.setVisibility(GONE);
        mBackButton.setVisibility(GONE);
    }
}
