/*
 * Encodes a string's UTF-8 bytes as single-line Base64 text (NO_WRAP adds no line breaks) and
 * decodes such text back to a string through UTF-8.
 */
package com.braviro.study.util.encryption;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Util {

    public static String encodeWord(String s) throws UnsupportedEncodingException {
        return Base64.encodeToString(s.getBytes("utf-8"),Base64.NO_WRAP);
    }
    public static String decodeWord(String s) throws UnsupportedEncodingException {
       return new String(Base64.decode(s,Base64.NO_WRAP),"utf-8");
    }
}
