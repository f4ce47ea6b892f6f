/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer
 * (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer), which is not served here. A plain
 * stand-in (renderer): a FrameLayout holding the URL, the title and the play state, showing the
 * thumbnail view it is given, a start/pause button in the middle and the back and fullscreen
 * buttons that subclasses may hide in updateStartImage. Tapping the start button switches
 * between playing and paused; no video is decoded or drawn.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSE = 2;

    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    private ImageView mStartButton;
    private TextView mTitleTextView;
    private FrameLayout mThumbImageViewLayout;

    private final boolean mIfCurrentIsFullscreen;
    private String mUrl;
    private boolean mCacheWithPlay;
    private boolean mIsTouchWiget = true;
    private int mCurrentState = STATE_NORMAL;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        mIfCurrentIsFullscreen = false;
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIfCurrentIsFullscreen = false;
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(0xFF000000);
        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(0xFFFFFFFF);
        addView(mTitleTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(mBackButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));

        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        mStartButton = new ImageView(context);
        addView(mStartButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUrl == null || mUrl.isEmpty()) {
                    return;
                }
                if (mCurrentState == STATE_PLAYING) {
                    onVideoPause();
                } else {
                    // Goes straight to playing, while the library's player prepares the video
                    // first.
                    setState(STATE_PLAYING);
                    GSYVideoManager.onPlayerStateChanged(StandardGSYVideoPlayer.this, true);
                }
            }
        });
        updateStartImage();
    }

    /** Sets the video to play; true when there is a URL. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        // Kept only: nothing is cached here, unlike the library, which caches while playing when
        // this is true.
        mCacheWithPlay = cacheWithPlay;
        mTitleTextView.setText(title);
        setState(STATE_NORMAL);
        return url != null && !url.isEmpty();
    }

    /** The view shown before the video plays. */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        if (view != null) {
            mThumbImageViewLayout.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Whether drags on the player seek and change volume or brightness (kept as given). */
    public void setIsTouchWiget(boolean isTouchWiget) {
        // Stored only; this stub reacts to no drags.
        mIsTouchWiget = isTouchWiget;
    }

    public void onVideoPause() {
        if (mCurrentState == STATE_PLAYING) {
            setState(STATE_PAUSE);
        }
    }

    /** Stops and goes back to the thumbnail; the URL stays set. */
    public void release() {
        setState(STATE_NORMAL);
        GSYVideoManager.onPlayerStateChanged(this, false);
    }

    /** Shows the start button for the current state; subclasses may change the buttons here. */
    protected void updateStartImage() {
        mStartButton.setImageResource(mCurrentState == STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        mThumbImageViewLayout.setVisibility(mCurrentState == STATE_NORMAL ? VISIBLE : INVISIBLE);
    }

    private void setState(int state) {
        mCurrentState = state;
        updateStartImage();
    }
}
