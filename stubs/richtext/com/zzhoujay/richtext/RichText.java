/*
 * Stand-in for RichText (com.zzhoujay.richtext.RichText), which is not served here. A small
 * working replacement for the one chain the app uses, RichText.from(html).into(textView): the
 * HTML is turned into styled text with android.text.Html and shown in the TextView, with links
 * clickable. Images in the HTML are not fetched.
 */
package com.zzhoujay.richtext;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {
    private final String mSource;

    private RichText(String source) {
        mSource = source;
    }

    /** Starts from an HTML text; null counts as empty. */
    public static RichText from(String source) {
        return new RichText(source == null ? "" : source);
    }

    /** Shows the text in the TextView. */
    public RichText into(TextView textView) {
        if (Build.VERSION.SDK_INT >= 24) {
            // With no ImageGetter, each img shows Android's placeholder, not the image RichText
            // loads.
            textView.setText(Html.fromHtml(mSource, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(mSource));
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
