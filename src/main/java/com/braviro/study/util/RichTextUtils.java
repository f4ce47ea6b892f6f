package com.braviro.study.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Text with one coloured part.
 */
public class RichTextUtils {

    private RichTextUtils() {
    }

    /**
     * Shows wholeText in textView with the first occurrence of part drawn in color; wholeText
     * plain when part does not occur in it.
     */
    public static void stringInterceptionChangeRed(TextView textView, String part, String wholeText, int color) {
        if (textView == null) {
            return;
        }
        if (wholeText == null) {
            // Null text is shown as empty.
            wholeText = "";
        }
        SpannableString spannable = new SpannableString(wholeText);
        // An empty part would match at index 0 with zero length, so it is treated as absent.
        int start = TextUtils.isEmpty(part) ? -1 : wholeText.indexOf(part);
        if (start >= 0) {
            // With EXCLUSIVE_EXCLUSIVE, text inserted at the span's edges is not coloured.
            spannable.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }
}
