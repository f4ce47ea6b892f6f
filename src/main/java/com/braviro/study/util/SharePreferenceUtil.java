package com.braviro.study.util;

/**
 * 偏好设置工具。只作为字段类型使用，设置项直接通过 Context.getSharedPreferences("first_data") 读写。
 */
public class SharePreferenceUtil {
}
