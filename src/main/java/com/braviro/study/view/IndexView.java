/*
 * Splits the view's height into equal slots, one for each entry of WORDS, and draws each letter
 * centred in its slot, with the touched letter in the highlight colour. onTouchEvent maps the
 * finger's y position to a slot, stores it in touchIndex and redraws. The listener is called only
 * when the slot changes. Lifting or cancelling the touch clears touchIndex, so no letter stays
 * highlighted.
 */
package com.braviro.study.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical bar of the letters A to Z and #; touching or sliding over it reports the letter
 * under the finger to the OnIndexChangeListener, once per change of letter.
 */
public class IndexView extends View {

    private static final String[] WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is touched; any other value is an index into WORDS and marks the
     * highlighted letter.
     */
    private int touchIndex = -1;
    private OnIndexChangeListener onIndexChangeListener;

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = (float) getHeight() / WORDS.length;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres the text vertically in its slot. Font top is negative and bottom positive, so
        // (slot - bottom - top) / 2 puts the middle of the glyph extent at the middle of the slot.
        float baselineOffset = (itemHeight - metrics.bottom - metrics.top) / 2;
        for (int i = 0; i < WORDS.length; i++) {
            paint.setColor(i == touchIndex ? Color.parseColor("#57D3B0") : Color.parseColor("#666666"));
            canvas.drawText(WORDS[i], getWidth() / 2f, i * itemHeight + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // On a 540px-tall view each slot is 20px high, so y 45 gives 45 / 540 * 27 = 2.25,
                // which truncates to index 2, the letter C.
                int index = (int) (event.getY() / getHeight() * WORDS.length);
                // A finger that slides above or below the view is still tracked and yields indices
                // outside the array; clamping pins them to A or #.
                index = Math.max(0, Math.min(index, WORDS.length - 1));
                if (index != touchIndex) {
                    touchIndex = index;
                    invalidate();
                    if (onIndexChangeListener != null) {
                        onIndexChangeListener.OnIndexChange(WORDS[index]);
                    }
                }
                // Returning true on DOWN keeps the gesture's later MOVE and UP events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the index also means that touching the same letter again after lifting
                // reports it again.
                touchIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void setOnIndexChangeListener(OnIndexChangeListener onIndexChangeListener) {
        this.onIndexChangeListener = onIndexChangeListener;
    }

    public interface OnIndexChangeListener {
        /**
         * The letter now under the finger.
         */
        void OnIndexChange(String text);
    }
}
