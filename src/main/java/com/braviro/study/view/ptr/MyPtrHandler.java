/*
 * Drives a pull-to-refresh header. The constructor inflates the header into the given group and
 * keeps its image and tip text. PtrFrameLayout calls the lifecycle hooks, which record a state and
 * show or hide the image. onUIPositionChange reads that state to pick the tip text. A rotation
 * animator is built on the first refresh, reused after that, and cancelled on completion.
 */
package com.braviro.study.view.ptr;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.study.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * ptr视图
 */
public class MyPtrHandler implements PtrUIHandler {
    private ImageView img;
    private TextView mTvRemind;
    /**
     * An int field starts at 0, which equals STATE_PREPARE, so position changes seen before any
     * hook runs still show the pull hints.
     */
    private int mState;
    public static final int STATE_RESET = -1;
    public static final int STATE_PREPARE = 0;
    public static final int STATE_BEGIN = 1;
    public static final int STATE_FINISH = 2;
    private Context context;
    private ObjectAnimator mAnimation;

    public MyPtrHandler(Context context, ViewGroup vg) {
        this.context = context;
        // When a parent is given, inflate attaches the layout to vg and returns vg, so the lookups
        // below search the whole group.
        View view = LayoutInflater.from(context).inflate(R.layout.view_ptrrefresher, vg);
        img = (ImageView) view.findViewById(R.id.id_header_iv_img);
        mTvRemind = (TextView) view.findViewById(R.id.id_header_tv_tip);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        img.setVisibility(ImageView.GONE); //不显示图片
        mState = STATE_RESET;
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        img.setVisibility(ImageView.GONE); //不显示图片
        mState = STATE_PREPARE;
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        mState = STATE_BEGIN;
        img.setVisibility(ImageView.VISIBLE);
        if (mAnimation == null) {
            // One full turn every 500 ms, repeated until cancelled on completion.
            mAnimation = ObjectAnimator.ofFloat(img, "rotation", 0f, 360f);
            mAnimation.setDuration(500);
            mAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        }
        // The guard keeps a second begin call from restarting a spin that is already running.
        if (!mAnimation.isRunning()) mAnimation.start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        img.setVisibility(ImageView.GONE); //不显示图片
        mState = STATE_FINISH;
        if (mAnimation != null && mAnimation.isRunning()) mAnimation.cancel();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean b, byte i, PtrIndicator ptrIndicator) {
        switch (mState) {
            case STATE_PREPARE:
                // The pull ratio is compared with 1.2: a reading of 1.0 keeps the pull hint, and
                // 1.3 switches to the release hint.
                if (ptrIndicator.getCurrentPercent() < 1.2) {
                    mTvRemind.setText("下拉可刷新");
                } else {
                    mTvRemind.setText("松开立即刷新");
                }
                break;
            case STATE_BEGIN:
                mTvRemind.setText("数据加载中...");
                break;
            // STATE_RESET has no case, so the last tip text stays until a new state is set.
            case STATE_FINISH:
                mTvRemind.setText("请求到数据");
                break;
        }
    }

}
