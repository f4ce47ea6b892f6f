/*
 * Shares a web page link into a WeChat chat through the WeChat open SDK, or shows a toast when
 * WeChat is not installed on the device.
 */
package com.braviro.study.util.wxshare;

import android.content.Context;
import android.graphics.Bitmap;

import com.braviro.study.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {
    public static void shareWeb(Context context,String wxAppId, String url, String title, String description, Bitmap thumb) {
        // A new API handle is created on each call and is used only for the install check and the
        // single send below.
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId, true);
        if (api.isWXAppInstalled()) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            msg.setThumbImage(thumb);


            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = msg;
            // WXSceneSession sends the card to a chat the user picks, not to Moments or favorites.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
        }else {
            ToastUtils.showToast(context, "您还没有安装微信");
        }
    }
}
