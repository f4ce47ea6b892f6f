/*
 * Stand-in for DanmakuFlameMaster's R2LDanmaku (master.flame.danmaku.danmaku.model): a danmaku
 * that scrolls from right to left, as DanmakuFactory creates for TYPE_SCROLL_RL.
 */
package master.flame.danmaku.danmaku.model;

public class R2LDanmaku extends BaseDanmaku {
    public R2LDanmaku() {
    }

    @Override
    public int getType() {
        return TYPE_SCROLL_RL;
    }
}
