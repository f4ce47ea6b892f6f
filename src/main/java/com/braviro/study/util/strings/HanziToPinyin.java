package com.braviro.study.util.strings;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Splits text into tokens and gives each Chinese character its pinyin, in capitals and without
 * tone marks ("重庆" gives ZHONG, QING). The reading comes from Android's ICU transliteration.
 */
public class HanziToPinyin {

    /**
     * Created on first use; getInstance is synchronized, so only one is ever built.
     */
    private static HanziToPinyin sInstance;

    private final Transliterator transliterator;

    private HanziToPinyin() {
        // Han-Latin gives pinyin with tone marks, and Latin-ASCII strips them to plain letters.
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }

    public static synchronized HanziToPinyin getInstance() {
        if (sInstance == null) {
            sInstance = new HanziToPinyin();
        }
        return sInstance;
    }

    /**
     * One token per Chinese character (type PINYIN), and one per run of other characters: LATIN
     * for ASCII text, UNKNOWN for anything else. source is the text, target its reading (for
     * other runs the text itself).
     */
    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null || input.length() == 0) {
            return tokens;
        }
        StringBuilder run = new StringBuilder();
        // runType matters only once run holds text.
        int runType = Token.LATIN;
        for (int i = 0; i < input.length(); ) {
            // Walks code points, so a character stored as two chars stays one token.
            int codePoint = input.codePointAt(i);
            String ch = new String(Character.toChars(codePoint));
            i += Character.charCount(codePoint);
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                // Each Han character ends the current run and becomes its own token.
                flush(tokens, run, runType);
                String pinyin = transliterator.transliterate(ch).trim().toUpperCase(Locale.ROOT);
                // The transliterator returned nothing or the character itself, so there is no
                // reading and the character is kept as UNKNOWN.
                if (pinyin.length() == 0 || pinyin.equals(ch)) {
                    tokens.add(new Token(Token.UNKNOWN, ch, ch));
                } else {
                    tokens.add(new Token(Token.PINYIN, ch, pinyin));
                }
            } else {
                // A change of type closes the run, e.g. "ab中" gives LATIN "ab", then PINYIN.
                int type = codePoint < 128 ? Token.LATIN : Token.UNKNOWN;
                if (run.length() > 0 && type != runType) {
                    flush(tokens, run, runType);
                }
                runType = type;
                run.append(ch);
            }
        }
        // Emits the run left open at the end of the text.
        flush(tokens, run, runType);
        return tokens;
    }

    private static void flush(ArrayList<Token> tokens, StringBuilder run, int type) {
        if (run.length() > 0) {
            String text = run.toString();
            tokens.add(new Token(type, text, text));
            run.setLength(0);
        }
    }

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String target;

        public Token() {
        }

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }
}
