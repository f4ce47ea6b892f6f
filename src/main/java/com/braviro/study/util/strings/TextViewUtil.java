/*
 * Static helpers for TextViews and keyword highlighting. One picks a TextView's gravity from its
 * rendered line count; the others split a keyword string into single characters and build an
 * HTML-style string in the caller's StringBuffer, marking the earliest match and recursing on the
 * rest of the title.
 */
package com.braviro.study.util.strings;

import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextViewUtil {

    public static void setTextDoubleLeft(final TextView tv, final String text) {

        tv.setText(text);

        ViewTreeObserver vto = tv.getViewTreeObserver();
        // Line count is only known after layout, so gravity is chosen in a pre-draw callback; it
        // stays registered here, and returning true lets each draw go ahead.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                                     @Override
                                     public boolean onPreDraw() {
                                         int lineCount = tv.getLineCount();
                                         if (lineCount > 1) {
                                             tv.setGravity(Gravity.LEFT);
                                         } else {
                                             tv.setGravity(Gravity.RIGHT);
                                         }
                                         return true;
                                     }
                                 }
        );

    }


    // Wraps each keyword occurrence in red font tags, earliest match first; keywords not found are dropped from the list.
    public static StringBuffer getMarkedString(String title, List<String> keywords, StringBuffer source) {
        int minIndex = title.length();
        String earliestKeyword = "";
        // Walking backward lets remove(i) run without shifting entries not yet visited; the
        // mutated list is shared by every recursive call.
        for (int i = keywords.size() - 1; i >= 0; i--) {
            String keyword = keywords.get(i);
            int index = title.indexOf(keyword);
            if (index == -1) {
                keywords.remove(i);
            } else {
                if (index < minIndex) {
                    minIndex = index;
                    earliestKeyword = keyword;
                }
            }
        }

        // minIndex keeps its start value only when no keyword matched, which appends the remainder
        // and ends the recursion.
        if (minIndex == title.length()) {
            source.append(title);
        } else {
            source.append(title.substring(0, minIndex));
            source.append("<font color='#FF0000'>" + title.substring(minIndex, minIndex + earliestKeyword.length()) + "</font>");
            // Example: "xab" with [a, b] appends "x", marks "a", then recurses on "b".
            getMarkedString(title.substring(minIndex + earliestKeyword.length(), title.length()), keywords, source);
        }

        return source;
    }


    public static StringBuffer getMarkedString(String title, String keywordStr, StringBuffer source) {
        List<String> keywords = getKeywordList(keywordStr);
        return getMarkedString(title, keywords, source);
    }



    /**
     * Each character becomes its own keyword, so "ab" gives [a, b] and an empty string gives an
     * empty list.
     */
    public static List<String> getKeywordList(String keywords) {

        List<String> keywordList = new ArrayList<String>();
        for (int i = 0; i < keywords.length(); i++) {
            keywordList.add(keywords.substring(i, i + 1));
        }

        return keywordList;
    }
}
