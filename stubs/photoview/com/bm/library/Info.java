/*
 * Stand-in for PhotoView's Info (com.bm.library.Info), which is not served here. Where an image
 * view sat on the screen and how it scaled its image, taken by PhotoView.getImageViewInfo and
 * given back to PhotoView.animaTo.
 */
package com.bm.library;

import android.graphics.RectF;
import android.widget.ImageView;

public class Info {
    /** The view's bounds in screen coordinates. */
    final RectF rect;
    final ImageView.ScaleType scaleType;

    Info(RectF rect, ImageView.ScaleType scaleType) {
        this.rect = rect;
        this.scaleType = scaleType;
    }
}
