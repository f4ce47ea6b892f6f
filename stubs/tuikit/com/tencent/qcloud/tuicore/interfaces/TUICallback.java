/*
 * Stand-in for TUIKit's TUICallback (com.tencent.qcloud.tuicore.interfaces): the result of a
 * TUICore call such as TUILogin.login, on the main thread.
 */
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
