/*
 * Stand-in for PhotoView (com.bm.library.PhotoView), which is not served here. A small working
 * replacement: an ImageView that, once enable() is called, zooms with a pinch (1x to 3x) or a
 * double tap (1x <-> 2x) and pans while zoomed, by scaling and moving the view itself. A single
 * tap still reaches the OnClickListener. animaTo moves and scales the view onto the place an Info
 * describes, then runs the given Runnable.
 */
package com.bm.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;
    private static final long ANIMA_DURATION = 300;

    private boolean mZoomEnabled;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(getScaleX() * detector.getScaleFactor());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = getScaleX() > 1f ? 1f : DOUBLE_TAP_SCALE;
                animate().scaleX(target).scaleY(target).translationX(0f).translationY(0f)
                        .setDuration(ANIMA_DURATION).setListener(null).start();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScaleX() <= 1f) {
                    return false;
                }
                panBy(-distanceX * getScaleX(), -distanceY * getScaleY());
                return true;
            }
        });
    }

    /** Turns zooming and panning on. */
    public void enable() {
        mZoomEnabled = true;
    }

    /** Takes where the given view is on the screen and how it scales its image. */
    public static Info getImageViewInfo(ImageView view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float width = view.getWidth() * view.getScaleX();
        float height = view.getHeight() * view.getScaleY();
        // getLocationOnScreen gives the transformed top-left corner.
        RectF rect = new RectF(location[0], location[1], location[0] + width, location[1] + height);
        return new Info(rect, view.getScaleType());
    }

    /** Animates this view onto the place info describes, then runs onEnd (may be null). */
    public void animaTo(Info info, final Runnable onEnd) {
        float targetScaleX = 1f;
        float targetScaleY = 1f;
        float targetTranslationX = 0f;
        float targetTranslationY = 0f;
        if (info != null && getWidth() > 0 && getHeight() > 0) {
            targetScaleX = info.rect.width() / getWidth();
            targetScaleY = info.rect.height() / getHeight();
            // The view's untransformed top-left corner on the screen; the transformed corner is
            // layout + pivot * (1 - scale) + translation.
            int[] location = new int[2];
            getLocationOnScreen(location);
            float layoutX = location[0] - getPivotX() * (1f - getScaleX()) - getTranslationX();
            float layoutY = location[1] - getPivotY() * (1f - getScaleY()) - getTranslationY();
            targetTranslationX = info.rect.left - layoutX - getPivotX() * (1f - targetScaleX);
            targetTranslationY = info.rect.top - layoutY - getPivotY() * (1f - targetScaleY);
            if (info.scaleType != null) {
                setScaleType(info.scaleType);
            }
        }
        animate().scaleX(targetScaleX).scaleY(targetScaleY)
                .translationX(targetTranslationX).translationY(targetTranslationY)
                .setDuration(ANIMA_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animate().setListener(null);
                        if (onEnd != null) {
                            onEnd.run();
                        }
                    }
                })
                .start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mZoomEnabled) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Zooming scales and moves the whole view here, so it can draw over its neighbours; the
     * library's PhotoView changes only its image matrix and stays within its bounds.
     */
    private void zoomTo(float scale) {
        float clamped = Math.max(1f, Math.min(scale, MAX_SCALE));
        setScaleX(clamped);
        setScaleY(clamped);
        if (clamped == 1f) {
            setTranslationX(0f);
            setTranslationY(0f);
        } else {
            panBy(0f, 0f);
        }
    }

    /** Moves the zoomed view, keeping its edges outside the view's own bounds. */
    private void panBy(float dx, float dy) {
        float maxX = getWidth() * (getScaleX() - 1f) / 2f;
        float maxY = getHeight() * (getScaleY() - 1f) / 2f;
        setTranslationX(Math.max(-maxX, Math.min(getTranslationX() + dx, maxX)));
        setTranslationY(Math.max(-maxY, Math.min(getTranslationY() + dy, maxY)));
    }
}
