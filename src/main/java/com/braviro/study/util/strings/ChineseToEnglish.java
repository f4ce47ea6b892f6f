/*
 * Converts Chinese text to pinyin by walking the tokens that HanziToPinyin produces. PINYIN tokens
 * contribute their pinyin, or only its first letter for the initials variant, and all other tokens
 * keep their source text. Both converters then rewrite a leading "ZHONGQINGSHI" to "CHONGQINGSHI".
 */
package com.braviro.study.util.strings;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 说明：实现汉字转拼音
 */
public class ChineseToEnglish {

	public static void main(String[] args) {
		getPinYinNew("\u4f60\u597d");
	}

	/**
	 * KEY :代名 TYPE:2 target:DAIMING source:代名
	 * 
	 * 汉字转拼音
	 */
	public static String getPinYinNew(String ChineseStr) {
		if (TextUtils.isEmpty(ChineseStr))
			return "";
		// A null or empty token list leaves the builder empty, so the method returns an empty
		// string.
		ArrayList<HanziToPinyin.Token> tokenlist = HanziToPinyin.getInstance().get(ChineseStr);
		StringBuilder sb = new StringBuilder();
		if (tokenlist != null && tokenlist.size() > 0) {
			for (HanziToPinyin.Token t : tokenlist) {
				// type 2：汉字，取拼音
				if (HanziToPinyin.Token.PINYIN == t.type) {
					sb.append(t.target);
				} else {
					// 非汉字部分保留原文
					sb.append(t.source);
				}
			}
		}
		// Only a leading occurrence triggers the rewrite, but replace() then changes every
		// occurrence in the string.
		if(sb.toString().startsWith("ZHONGQINGSHI")){
			return sb.toString().replace("ZHONGQINGSHI", "CHONGQINGSHI").toUpperCase();
		}else{
			return sb.toString().toUpperCase();
		}
	}

	/**
	 * 汉字转首字母
	 */
	public static String getPinYinHeadCharNew(String ChineseStr) {
		ArrayList<HanziToPinyin.Token> tokenlist = HanziToPinyin.getInstance().get(ChineseStr);
		StringBuilder sb = new StringBuilder();
		if (tokenlist != null && tokenlist.size() > 0) {
			for (HanziToPinyin.Token t : tokenlist) {
				// type 2：汉字，取拼音首字母
				if (HanziToPinyin.Token.PINYIN == t.type) {
					// Keeps the first letter of each pinyin syllable, while non-PINYIN tokens keep
					// their whole source text.
					sb.append(t.target.substring(0,1));
				} else {
					// 非汉字部分保留原文
					sb.append(t.source);
				}
			}
		}

		if(sb.toString().startsWith("ZHONGQINGSHI")){
			return sb.toString().replace("ZHONGQINGSHI", "CHONGQINGSHI").toUpperCase();
		}else{
			// Unlike getPinYinNew, this branch does not uppercase, so non-PINYIN source text keeps
			// its original case.
			return sb.toString();
		}
	}
}
