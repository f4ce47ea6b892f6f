/*
 * Produces a bitmap at the source's own size, filled with the given colour, with the picture
 * painted on it as a rounded rectangle and chosen corners painted back square. The colour, the
 * radius and the four corner switches together make up equality, the hash and the disk cache key,
 * so each combination is cached apart. The corner switches enter all three packed into one number
 * by cornerFlags.
 */
package com.braviro.study.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of a picture by a radius in pixels and fills the
 * cut-off corner areas with a colour (the colour of the card the picture sits on). Corners can be
 * left square with setExceptCorner.
 */
public class GlideCircleTransform extends BitmapTransformation {

    private static final String ID = "com.braviro.study.util.GlideCircleTransform";

    private final int color;
    private final float radius;
    /**
     * The corner switches are read both while drawing and in the cache identity, so they decide
     * which cached result a request matches.
     */
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    public GlideCircleTransform(Context context, int color, float radius) {
        this.color = color;
        this.radius = radius;
    }

    /**
     * Marks corners that stay square (true) instead of being rounded.
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The background colour stays visible only in the corner areas that the rounded rectangle
        // cuts off.
        canvas.drawColor(color);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With CLAMP, the shader lays the source over the result pixel for pixel, so every shape
        // drawn with this paint shows the picture at that same spot.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Squares off the excepted corners by drawing them over again without rounding.
        if (exceptLeftTop) {
            // A radius-sized square at the corner is painted with the same shader, so the picture
            // itself covers the rounded cut and the corner comes out square.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    private int cornerFlags() {
        // Packs the switches into bits 1, 2, 4 and 8; for example, left-top plus right-bottom
        // gives 1 | 8 = 9.
        return (exceptLeftTop ? 1 : 0) | (exceptRightTop ? 2 : 0) | (exceptLeftBottom ? 4 : 0) | (exceptRightBottom ? 8 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCircleTransform)) {
            return false;
        }
        GlideCircleTransform other = (GlideCircleTransform) o;
        return other.color == color && other.radius == radius && other.cornerFlags() == cornerFlags();
    }

    @Override
    public int hashCode() {
        return ((ID.hashCode() * 31 + color) * 31 + Float.floatToIntBits(radius)) * 31 + cornerFlags();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Twelve bytes, 4 for the colour int, 4 for the radius float and 4 for the corner bits,
        // cover the same values that equals compares.
        messageDigest.update(ByteBuffer.allocate(12).putInt(color).putFloat(radius).putInt(cornerFlags()).array());
    }
}
