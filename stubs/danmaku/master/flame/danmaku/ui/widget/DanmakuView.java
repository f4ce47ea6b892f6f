/*
 * Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku.ui.widget.DanmakuView),
 * which is not served here. A plain stand-in (renderer): a transparent View that draws nothing
 * and keeps only its state. The app binds it from the layout and hands it to its own danmaku
 * manager; show/hide set the visibility, pause/resume/release keep the playing state, addDanmaku
 * keeps the items added until release, and getCurrentTime is the time since the view was made.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuView extends View {
    private boolean mPaused;
    private boolean mReleased;
    private final long mStartTime = System.currentTimeMillis();
    private final List<BaseDanmaku> mDanmakus = new ArrayList<>();

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
    }

    public boolean isPaused() {
        return mPaused;
    }

    /** Stops for good; nothing is shown after this. */
    public void release() {
        mReleased = true;
        mPaused = true;
        mDanmakus.clear();
    }

    /** Adds one item to show; ignored after release. */
    public void addDanmaku(BaseDanmaku item) {
        if (item != null && !mReleased) {
            mDanmakus.add(item);
        }
    }

    /** Milliseconds on the danmaku timeline: the time since the view was made. */
    public long getCurrentTime() {
        return System.currentTimeMillis() - mStartTime;
    }

    /** Ready to show danmaku: true until release. */
    public boolean isPrepared() {
        // True from creation, while the library's view is prepared only after prepare has
        // finished.
        return !mReleased;
    }
}
