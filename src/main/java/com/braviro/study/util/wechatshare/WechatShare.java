package com.braviro.study.util.wechatshare;

import android.content.Context;
import android.graphics.Bitmap;

import com.braviro.study.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page or a picture to WeChat through its SDK: scene 0 to a chat, 1 to Moments.
 * The share ends where the SDK hands the request to the WeChat app; without that app a toast
 * says so.
 */
public class WechatShare {

    private static final int THUMB_SIZE = 150;

    private WechatShare() {
    }

    /**
     * isImage true shares bitmap itself as a picture; false shares the page url with title and
     * description, and bitmap (when not null) as its thumbnail.
     */
    public static void wechatShare(int scene, Context context, String appId, String url, String title,
                                   String description, Bitmap bitmap, boolean isImage) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);

        WXMediaMessage msg;
        // With isImage true but no bitmap, a page share of url is sent instead.
        if (isImage && bitmap != null) {
            msg = new WXMediaMessage(new WXImageObject(bitmap));
            // The full bitmap is the picture and a scaled copy is its thumbnail, so the thumbnail
            // data stays small.
            msg.setThumbImage(thumbOf(bitmap));
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = description;
            if (bitmap != null) {
                msg.setThumbImage(thumbOf(bitmap));
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time makes each transaction id distinct; the prefix names the kind of share.
        req.transaction = (isImage ? "img" : "webpage") + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1 goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        boolean sent = api.sendReq(req);
        // The toast shows only when sending failed and WeChat is not installed; other failures
        // show nothing.
        if (!sent && !api.isWXAppInstalled()) {
            ToastUtils.showToast(context, "您还没有安装微信");
        }
    }

    /**
     * The bitmap scaled to fit in THUMB_SIZE pixels, keeping its shape.
     */
    private static Bitmap thumbOf(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A 600x300 picture scales by 0.25 to 150x75. A picture already within 150 keeps its size,
        // because the scale never goes above 1.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(width, height));
        // Math.max(1, ...) keeps a very thin picture at least one pixel on each side, since
        // createScaledBitmap rejects a size of 0.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)), true);
    }
}
