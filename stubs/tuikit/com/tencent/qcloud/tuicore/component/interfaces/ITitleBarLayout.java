/*
 * Stand-in for TUIKit's ITitleBarLayout (com.tencent.qcloud.tuicore.component.interfaces): a
 * title bar with a left (back) group, a middle title and a right group.
 */
package com.tencent.qcloud.tuicore.component.interfaces;

import android.view.View;
import android.widget.LinearLayout;

public interface ITitleBarLayout {
    enum Position {
        LEFT,
        MIDDLE,
        RIGHT
    }

    void setTitle(String title, Position position);

    LinearLayout getLeftGroup();

    void setOnLeftClickListener(View.OnClickListener listener);
}
