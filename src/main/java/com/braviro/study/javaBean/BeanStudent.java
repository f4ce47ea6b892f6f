/*
 * Holds one student's display data and derives a pinyin key from it at construction. The
 * no-argument constructor leaves every field null or zero, pinyin included. No setter exists, so
 * only the five-argument constructor sets the key.
 */
package com.braviro.study.javaBean;

import android.text.TextUtils;

import com.braviro.study.util.strings.ChineseToEnglish;

public class BeanStudent {

    private String name;
    private String realName;
    private String phone;
    private String imageUrl;
    private int userId;
    private String pinyin;

    public BeanStudent() {
    }

    /**
     * TextUtils.isEmpty treats null and a zero-length string alike, so a realName of either kind
     * makes the key come from name instead.
     */
    public BeanStudent(String name, String realName, String phone, String imageUrl, int userId) {
        this.name = name;
        this.realName = realName;
        this.phone = phone;
        this.imageUrl = imageUrl;
        this.userId = userId;
        // The list sorts and indexes by the shown name's pinyin, the real name first.
        this.pinyin = ChineseToEnglish.getPinYinNew(TextUtils.isEmpty(realName) ? name : realName);
    }

    public String getName() {
        return name;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getUserId() {
        return userId;
    }

    public String getPinyin() {
        return pinyin;
    }
}
