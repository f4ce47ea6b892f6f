package com.braviro.study.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * QR codes drawn with zxing.
 */
public class QRCodeUtil {

    private QRCodeUtil() {
    }

    /**
     * A black-on-white QR code of content, width by height pixels, with a narrow margin and high
     * error correction (so that a picture may cover its centre). The bitmap is mutable. Null
     * when content is empty or cannot be encoded.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        // Sizes of zero or less are turned into null here, before zxing sees them.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // Without this hint zxing encodes text as ISO-8859-1, and Chinese text would not survive.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // The margin is counted in modules; 1 leaves a narrower quiet zone than zxing's default of
        // 4.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Rows are stored one after another: index is y * width + x, e.g. x 3, y 2 at width
            // 100 gives 203.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // A bitmap created from a size is mutable, which createQRCodeBitmapWithPortrait
            // requires.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Draws portrait, scaled to a size by size pixel square, over the centre of the (mutable)
     * qrCodeBitmap, changing that bitmap, and returns it.
     */
    public static Bitmap createQRCodeBitmapWithPortrait(Bitmap qrCodeBitmap, Bitmap portrait, int size) {
        if (qrCodeBitmap == null || portrait == null || size <= 0 || !qrCodeBitmap.isMutable()) {
            return qrCodeBitmap;
        }
        // Centres the square, e.g. a 300 px code and a 60 px portrait give left 120.
        int left = (qrCodeBitmap.getWidth() - size) / 2;
        int top = (qrCodeBitmap.getHeight() - size) / 2;
        Canvas canvas = new Canvas(qrCodeBitmap);
        // A null source rect draws the whole portrait, scaled into the square.
        canvas.drawBitmap(portrait, null, new Rect(left, top, left + size, top + size), null);
        return qrCodeBitmap;
    }
}
