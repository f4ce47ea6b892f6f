package com.braviro.study.util;

import com.braviro.study.javaBean.BannerBean;
import com.braviro.study.javaBean.BeanCommonClassAnnouncement;
import com.braviro.study.javaBean.BeanCommonGuides;
import com.braviro.study.javaBean.BeanCommonSubjects;
import com.braviro.study.javaBean.BeanCommonVersion;
import com.braviro.study.javaBean.BeanLogin;
import com.braviro.study.javaBean.BeanProductShoppingList;
import com.braviro.study.javaBean.BeanUserInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局共享的运行时数据：登录用户、令牌、播放参数和各接口缓存的结果
 */
public class PV {
    /**
     * Logged-in user id, "" when nobody is logged in. MainActivity reads it from the prefs
     * "first_data" at start; it goes into request bodies, so it is never null.
     */
    public static String userId = "";
    /**
     * Sent as the "token" request header, which must not be null.
     */
    public static String token = "";
    public static String phone = "";
    public static String userPhoto;

    /**
     * Video play parameters handed from the course screens to the player.
     */
    public static String PlayAuth;
    public static String Vid;
    public static String Teacher;
    public static String Level;

    /**
     * Free-delivery threshold from the DELIVERY_FEE dictionary.
     */
    public static int deliveryFee;
    /**
     * Seconds from the AUTO_COMPLETE_SECOND dictionary.
     */
    public static int UnlockTime;
    /**
     * Whether the IM login succeeded.
     */
    public static boolean iM;

    /**
     * Static fields are shared by all screens and are lost when the process restarts. These stay
     * zero until set.
     */
    public static int DisplayWidth;
    public static int DisplayHeight;
    /**
     * Zero until a location is set.
     */
    public static double latitude;
    public static double longitude;

    /**
     * Null until the matching response has been stored.
     */
    public static BeanUserInfo beanUserInfo;
    public static BeanLogin beanLogin;
    public static BannerBean bannerBean;
    public static BeanCommonGuides beanCommonGuides;
    public static BeanCommonSubjects beanCommonSubjects;
    public static BeanCommonVersion mBeanCommonVersion;
    public static BeanCommonClassAnnouncement mBeanCommonClassAnnouncement;
    /**
     * Null until filled; getData and getVersionName can also give null.
     */
    public static VersionBean mVersionBean;

    /**
     * The order being settled: one {productId, buyCount} object per product, and the products
     * themselves for display.
     */
    public static List<JSONObject> list = new ArrayList<>();
    public static List<BeanProductShoppingList.DataBeanX.DataBean> beanList = new ArrayList<>();

    /**
     * The version record read by UpdateVersionUtil.
     */
    public static class VersionBean {
        /**
         * There are no setters, so these fields are set only through reflection, e.g. by a JSON
         * parser.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String versionName;

            public String getVersionName() {
                return versionName;
            }
        }
    }
}
