/*
 * Draws a circular progress ring: a full track circle with a rounded arc over it, whose sweep is
 * progress/max of 360 degrees starting at twelve o'clock. setMax and setProgress clamp their input
 * under the object's lock and call postInvalidate, which schedules the redraw on the UI thread.
 * onDraw reads both fields to size the arc.
 */
package com.braviro.study.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max.
 */
public class RoundProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Six density-independent pixels, e.g. 18 px on a density-3 screen. Both paints use the
        // same width so the arc lies exactly on the track.
        float stroke = 6 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#57D3B0"));
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * The value of a full ring; values below 1 count as 1.
     */
    public synchronized void setMax(int max) {
        // The floor of 1 keeps the division in onDraw off zero. Progress set earlier is not
        // re-clamped here, and setProgress clamps against the max in force when it runs, so set
        // max before progress.
        this.max = Math.max(1, max);
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * The value shown, held between 0 and max.
     */
    public synchronized void setProgress(int progress) {
        // With max 100, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke so the stroke's outer edge meets the square instead
        // of being cut off. E.g. a 200x300 view with an 18 px stroke gives size 200, left 9, top
        // 59 and an oval from 9,59 to 191,241.
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        if (progress > 0) {
            // -90 starts the arc at the top, because 0 degrees is three o'clock. The float literal
            // keeps the ratio from truncating: progress 25 of 100 gives 360f*25/100 = 90 degrees,
            // a quarter ring.
            canvas.drawArc(oval, -90, 360f * progress / max, false, progressPaint);
        }
    }
}
