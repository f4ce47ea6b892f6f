/*
 * Clips an ImageView's drawing to a rounded rectangle covering the whole view, then lets the
 * normal drawing run. The corner radius is converted to pixels once, at construction.
 */
package com.braviro.study.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The cover picture of a course card: an ImageView whose corners are rounded by 4dp.
 */
public class ChangeGasStationImage1View extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public ChangeGasStationImage1View(Context context) {
        this(context, null);
    }

    public ChangeGasStationImage1View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeGasStationImage1View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4dp in pixels: at a density of 3.0 the radius is 12px.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw so the outline follows the current size. reset drops the previous
        // frame's path.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Restoring to this save count removes the clip, so it does not affect anything drawn on
        // this canvas after the image.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
