/*
 * Stand-in for the TPNS push SDK's XGPushRegisterResult (com.tencent.android.tpush): the outcome
 * of a registration, as XGPushBaseReceiver reads it from a broadcast Intent.
 */
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}
