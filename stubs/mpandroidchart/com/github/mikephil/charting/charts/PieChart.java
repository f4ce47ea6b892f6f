/*
 * Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts.PieChart), which is
 * not served here. A View that draws the pie from the PieData it is given: one slice per entry in
 * the data set's colours, the translucent ring and the hole, the centre text, the values (as
 * percentages when asked, through the data's formatter) inside or outside the slices and the
 * entry labels; animateY grows the slices in with the given easing. The touch settings the app
 * makes (rotation, tap highlight, drag friction) are kept but the chart does not react to touch.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.List;

/**
 * onDraw fits a circle into the padded, offset box and shrinks it when values sit outside the
 * slices. It then paints the slices and their texts, then the ring and hole over them, and the
 * centre text last. mPhase, set by the animator in animateY, scales every sweep. With no data this
 * stub still paints the hole and the centre text when they are enabled, whereas MPAndroidChart
 * paints only its no-data message.
 */
public class PieChart extends View {
    private final float mDensity;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();

    private PieData mData;
    private boolean mUsePercentValues;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSizeDp = 13f;
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    private float mPhase = 1f;
    private ValueAnimator mAnimator;

    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mValuePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mLabelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final DecimalFormat mDefaultFormat = new DecimalFormat("###,###,##0.0");

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mSlicePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(mDensity);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(12f * mDensity);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    /** Values are written as their share of the whole, in percent. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    /** Extra space around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    /** 0-255. */
    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** Percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSizeDp = size;
    }

    /** Highlights are not drawn; null (the app's only use) clears them. */
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    /** Grows the slices from nothing to their size over durationMillis. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        mAnimator.setInterpolator(easing);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mPhase = 0f;
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mPhase = 1f;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + mExtraLeft * mDensity;
        float top = getPaddingTop() + mExtraTop * mDensity;
        float right = getWidth() - getPaddingRight() - mExtraRight * mDensity;
        float bottom = getHeight() - getPaddingBottom() - mExtraBottom * mDensity;
        if (right <= left || bottom <= top) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.min(right - left, bottom - top) / 2f;

        PieDataSet set = mData == null ? null : mData.getDataSet();
        boolean outside = set != null && mData.isDrawValuesEnabled()
                && (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE);
        if (outside) {
            // Leaves room around the pie for the value lines and their text.
            radius /= 1f + set.getValueLinePart1Length() + set.getValueLinePart2Length() * 0.5f;
        }
        if (set != null && set.getEntryCount() > 0) {
            drawSlices(canvas, set, cx, cy, radius, outside);
        }
        if (mDrawHole) {
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                mCirclePaint.setColor(mTransparentCircleColor);
                mCirclePaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mCirclePaint);
            }
            mCirclePaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mCirclePaint);
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            drawCenterText(canvas, cx, cy, radius);
        }
    }

    private void drawSlices(Canvas canvas, PieDataSet set, float cx, float cy, float radius, boolean outside) {
        List<PieEntry> entries = set.getEntries();
        float total = mData.getYValueSum();
        if (total <= 0f) {
            return;
        }
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float gap = (float) Math.toDegrees(set.getSliceSpace() * mDensity / radius);
        float angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f * mPhase;
            float drawn = entries.size() > 1 ? sweep - gap : sweep;
            if (drawn > 0f) {
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawArc(mOval, angle + (sweep - drawn) / 2f, drawn, true, mSlicePaint);
            }
            angle += sweep;
        }

        mValuePaint.setTextSize(mData.getValueTextSize() * mDensity);
        mValuePaint.setColor(mData.getValueTextColor());
        mLabelPaint.setTextSize(mEntryLabelTextSizeDp * mDensity);
        mLabelPaint.setColor(mEntryLabelColor);
        float inner = mDrawHole ? radius * mHoleRadiusPercent / 100f : 0f;
        angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = Math.abs(entry.getValue()) / total * 360f * mPhase;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            String value = mData.isDrawValuesEnabled() ? formatValue(entry.getValue(), total) : null;
            String label = entry.getLabel() == null || entry.getLabel().isEmpty() ? null : entry.getLabel();
            if (value == null && label == null) {
                continue;
            }
            float tx;
            float ty;
            if (outside) {
                float r1 = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = radius * (1f + set.getValueLinePart1Length());
                float x1 = cx + r1 * cos;
                float y1 = cy + r1 * sin;
                float x2 = cx + r2 * cos;
                float y2 = cy + r2 * sin;
                float x3 = x2 + Math.signum(cos) * radius * set.getValueLinePart2Length();
                mLinePaint.setColor(set.getColor(i));
                canvas.drawLine(x1, y1, x2, y2, mLinePaint);
                canvas.drawLine(x2, y2, x3, y2, mLinePaint);
                tx = x3 + Math.signum(cos) * mValuePaint.measureText(value != null ? value : label) / 2f;
                ty = y2;
            } else {
                float r = (inner + radius) / 2f;
                tx = cx + r * cos;
                ty = cy + r * sin;
            }
            if (value != null && label != null) {
                canvas.drawText(label, tx, ty - mLabelPaint.descent(), mLabelPaint);
                canvas.drawText(value, tx, ty - mValuePaint.ascent(), mValuePaint);
            } else if (value != null) {
                canvas.drawText(value, tx, ty - (mValuePaint.ascent() + mValuePaint.descent()) / 2f, mValuePaint);
            } else {
                canvas.drawText(label, tx, ty - (mLabelPaint.ascent() + mLabelPaint.descent()) / 2f, mLabelPaint);
            }
        }
    }

    private String formatValue(float value, float total) {
        float shown = mUsePercentValues ? Math.abs(value) / total * 100f : value;
        if (mData.getValueFormatter() != null) {
            return mData.getValueFormatter().getFormattedValue(shown);
        }
        return mDefaultFormat.format(shown);
    }

    private void drawCenterText(Canvas canvas, float cx, float cy, float radius) {
        float inner = mDrawHole ? radius * mHoleRadiusPercent / 100f : radius;
        int width = Math.max(1, (int) (inner * 2f * 0.8f));
        StaticLayout layout = StaticLayout.Builder
                .obtain(mCenterText, 0, mCenterText.length(), mCenterTextPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        canvas.save();
        canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }
}
