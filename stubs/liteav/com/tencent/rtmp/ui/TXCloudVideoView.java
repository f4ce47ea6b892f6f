/*
 * Stand-in for the Tencent LiteAV SDK's TXCloudVideoView: the view a live stream is rendered
 * into. Nothing decodes video here, so it is a plain FrameLayout that can be inflated from XML.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
