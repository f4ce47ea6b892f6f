/*
 * Callback pair: onSuccess receives a response string, onError an error string.
 */
package com.braviro.study.network.apiInterface;

public interface CommonOkhttpReqListener {
    void onSuccess(String object);
    void onError(String error);
}
