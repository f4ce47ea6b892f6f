/*
 * Stand-in for DanmakuFlameMaster's BaseDanmaku (master.flame.danmaku.danmaku.model), which is not
 * served here: one danmaku item, created through DanmakuContext.mDanmakuFactory and handed to
 * DanmakuView.addDanmaku. Only the members the app sets are here.
 */
package master.flame.danmaku.danmaku.model;

public abstract class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public float textSize = -1;
    public int padding = 0;
    public byte priority = 0;
    public boolean isLive;

    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public abstract int getType();
}
