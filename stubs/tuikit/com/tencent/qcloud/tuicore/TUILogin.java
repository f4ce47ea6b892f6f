/*
 * Stand-in for TUIKit's TUILogin (com.tencent.qcloud.tuicore): the IM sign-in service. It signs
 * the user in to the IM stand-in (com.tencent.imsdk.v2), which records the user and answers
 * onSuccess; the signature is not checked, there being no service to check it. While signed in,
 * every change of the total unread count is posted on EventBus as an UnReadCountEvent.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.greenrobot.eventbus.EventBus;

public class TUILogin {
    private static final V2TIMConversationListener UNREAD_COUNT_POSTER = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            EventBus.getDefault().post(new UnReadCountEvent(totalUnreadCount));
        }
    };

    public static void login(Context context, int sdkAppId, String userId, String userSig, final TUICallback callback) {
        // context and sdkAppId are ignored here, while TUIKit's login uses them to set up the IM
        // SDK.
        V2TIMManager.getConversationManager().removeConversationListener(UNREAD_COUNT_POSTER);
        V2TIMManager.getConversationManager().addConversationListener(UNREAD_COUNT_POSTER);
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public static void logout(final TUICallback callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                V2TIMManager.getConversationManager().removeConversationListener(UNREAD_COUNT_POSTER);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
