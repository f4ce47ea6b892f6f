/*
 * Tests whether a keyword matches text as a raw substring, inside its full pinyin, or inside its
 * pinyin initials. searchByName uses that test to append a map entry to a result list. An entry is
 * skipped when one with equal name and code values is already in the list.
 */
package com.braviro.study.util.strings;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class SearchByWordUtil {

	/**
	 * An empty pattern matches everything; otherwise an empty word never matches. The pattern is
	 * uppercased for the pinyin checks to match the uppercase full pinyin.
	 */
	public static boolean isContainsKeyWords(String word, String pattern) {
		if(TextUtils.isEmpty(pattern)){
			return true;
		}
		
		if(TextUtils.isEmpty(word)){
			return false;
		}
		
		word = word.trim();
		pattern = pattern.trim();
		
		try {
			// 中文匹配
			if (word.contains(pattern)) {
				return true;
			} else if (ChineseToEnglish.getPinYinNew(word).contains(pattern.toUpperCase())) {
				// 全拼匹配
				return true;
			} else if (ChineseToEnglish.getPinYinHeadCharNew(word).contains(pattern.toUpperCase())) {
				// 首字母匹配
				return true;
			}
		} catch (Exception e) {
			// Any exception during conversion falls through to a false result.
			e.printStackTrace();
		}

		return false;
	}
	
	public static void searchByName(String pattern,List<Map<String, Object>> dataSoureList,Map<String, Object> citylistmap,String strField){
		// Passing the same field as both name and code means duplicates are detected by name
		// alone.
		searchByName(pattern,dataSoureList,citylistmap,strField,strField);
	}

	@SuppressWarnings("rawtypes")
	public static void searchByName(String pattern,List<Map<String, Object>> strListSource,Map<String, Object> aMap,String strName,String strCode){
		try {
			// A missing key or null value throws here, and the empty catch drops the entry
			// silently.
			String strLocation=aMap.get(strName).toString();
			pattern.toCharArray();

			if(strListSource.size()>0){
				 // A linear scan comparing the toString of both the name and code fields.
				 for(Map cityMap:strListSource){
				     // 已存在相同条目则不重复添加
				     if(aMap.get(strName).toString().equals(cityMap.get(strName).toString())&&
				    		 aMap.get(strCode).toString().equals(cityMap.get(strCode).toString())){
						   return;
				     }
				}
			}
			if(isContainsKeyWords(strLocation,pattern)){
				strListSource.add(aMap);
			}
		} catch (Exception e) {}
	}
}
