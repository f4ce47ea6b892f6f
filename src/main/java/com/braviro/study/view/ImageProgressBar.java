/*
 * Draws a bar inside the view's padding. A grey rounded track covers the full width, and a green
 * rounded fill over it has a length that follows progress over max. A white dot sits inside the
 * right end of the fill. The setters clamp their values and use postInvalidate, so they can be
 * called off the UI thread.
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
 * A rounded horizontal bar filled from the left as progress goes from 0 to max, with a round
 * marker at the end of the filled part.
 */
public class ImageProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Starts at 100, and setMax keeps it at 1 or more, so the division in onDraw never has a zero
     * divisor.
     */
    private int max = 100;
    /**
     * Starts at 0, so only the track is drawn until setProgress gives a positive value.
     */
    private int progress;

    public ImageProgressBar(Context context) {
        this(context, null);
    }

    public ImageProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setColor(Color.parseColor("#57D3B0"));
        markerPaint.setColor(Color.WHITE);
        markerPaint.setStyle(Paint.Style.FILL);
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * The value of a full bar; values below 1 count as 1.
     */
    public synchronized void setMax(int max) {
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
        // Clamped against max as it is at this moment: with max 100, setProgress(150) stores 100
        // and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // A corner radius of half the height makes both ends fully round.
        float radius = height / 2;
        float top = getPaddingTop();
        float left = getPaddingLeft();
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (progress > 0) {
            // width * progress / max is computed in float: width 300, progress 25 and max 100 give
            // a fill 75 long. Math.max with height keeps the fill at least as long as it is tall,
            // so a small value still shows a full round end with room for the dot.
            float end = left + Math.max(height, width * progress / max);
            rect.set(left, top, end, top + height);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
            // The dot is centred one radius in from the end of the fill, on the bar's middle line.
            // Its radius is 60% of half the bar height.
            canvas.drawCircle(end - radius, top + radius, radius * 0.6f, markerPaint);
        }
    }
}
