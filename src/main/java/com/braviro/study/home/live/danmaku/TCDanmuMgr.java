/*
 * Wraps a DanmakuView that is supplied after construction. show, hide and destroy act only while a
 * view is set; pause and resume also need the view to be prepared. destroy releases the view and
 * forgets it, so every later call does nothing until setDanmakuView is called again. Each added
 * message becomes one scrolling item built by the factory of the shared DanmakuContext.
 */
package com.braviro.study.home.live.danmaku;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 直播弹幕管理：每条聊天消息加一条从右向左滚动的弹幕，跟随页面暂停、恢复和销毁
 */
public class TCDanmuMgr {

    private Context mContext;
    private DanmakuView mDanmakuView;
    private DanmakuContext mDanmakuContext;

    public TCDanmuMgr(Context context) {
        this.mContext = context;
        // One context per manager; its factory creates every item that addDanmu adds.
        mDanmakuContext = DanmakuContext.create();
    }

    public void setDanmakuView(DanmakuView danmakuView) {
        this.mDanmakuView = danmakuView;
    }

    public void show() {
        if (mDanmakuView != null) {
            mDanmakuView.show();
        }
    }

    public void hide() {
        if (mDanmakuView != null) {
            mDanmakuView.hide();
        }
    }

    public void pause() {
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    public void resume() {
        // Needs a view that is prepared and paused, so a resume before the view is ready is
        // ignored.
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }

    public void destroy() {
        if (mDanmakuView != null) {
            mDanmakuView.release();
            // Cleared so that later show, hide, pause, resume or addDanmu calls return without
            // touching the released view.
            mDanmakuView = null;
        }
    }

    /**
     * 添加一条弹幕，内容为 "昵称:消息"（昵称已带冒号时不再加）；头像地址不显示
     */
    public void addDanmu(String headUrl, String name, String text) {
        // Messages that arrive before the view is prepared are dropped, not queued. Empty text is
        // dropped too.
        if (mDanmakuView == null || !mDanmakuView.isPrepared() || TextUtils.isEmpty(text)) {
            return;
        }
        BaseDanmaku danmaku = mDanmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null) {
            return;
        }
        String prefix = "";
        if (!TextUtils.isEmpty(name)) {
            // Example: name "Tom" and text "hi" give "Tom:hi". Name "Tom:" is used as is. An empty
            // name gives just "hi".
            prefix = name.endsWith(":") ? name : name + ":";
        }
        danmaku.text = prefix + text;
        danmaku.padding = 5;
        danmaku.priority = 1;
        danmaku.isLive = true;
        // Timed 500 after the view's current time, so the item is placed just ahead of what is
        // playing now rather than at a time already passed.
        danmaku.setTime(mDanmakuView.getCurrentTime() + 500);
        // Converts 15 sp to pixels for this screen, so the text follows the user's font-size
        // setting.
        danmaku.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                mContext.getResources().getDisplayMetrics());
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.BLACK;
        mDanmakuView.addDanmaku(danmaku);
    }
}
