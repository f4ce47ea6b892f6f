/*
 * Stand-in for DanmakuFlameMaster's DanmakuFactory (master.flame.danmaku.danmaku.parser): creates
 * danmaku items by type. Only the right-to-left scrolling type is made; others give null.
 */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.R2LDanmaku;

public class DanmakuFactory {
    public static DanmakuFactory create() {
        return new DanmakuFactory();
    }

    public BaseDanmaku createDanmaku(int type) {
        if (type == BaseDanmaku.TYPE_SCROLL_RL) {
            return new R2LDanmaku();
        }
        // The library also makes other types.
        return null;
    }
}
