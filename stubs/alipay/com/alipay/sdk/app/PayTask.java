/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask): billing. There is no
 * payment service here, so every payment answers "unpaid": resultStatus "6001" (the user
 * cancelled) with an empty result, which the app's callers treat as a failed payment. Only a
 * test's own call to setTestAnswer can make it answer anything else; nothing in the app or the
 * start command calls it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile Map<String, String> testAnswer;

    public PayTask(Activity activity) {
    }

    /**
     * Called on a worker thread by the app. Answers unpaid unless a test has set an answer.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Unlike the Alipay SDK, which runs a real payment, this stub never charges.
        Map<String, String> answer = testAnswer;
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }

    /**
     * For tests only: the map the next payV2 calls return (keys "resultStatus", "result",
     * "memo"); null restores the unpaid answer.
     */
    public static void setTestAnswer(Map<String, String> answer) {
        testAnswer = answer == null ? null : new HashMap<>(answer);
    }
}
