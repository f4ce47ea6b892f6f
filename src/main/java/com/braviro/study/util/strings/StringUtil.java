package com.braviro.study.util.strings;

/**
 * String checks.
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null, blank text and the text "null" that the server sends for a missing value.
     */
    public static boolean isEmptyString(String str) {
        // Trimmed first, so null, blank text and " null " all count as empty.
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }
}
