/*
 * Holds a raw reply string and turns it into a typed object with the shared Gson instance, keeping
 * that object in parsedData. Both parseData overloads first let ReqException.check inspect the
 * text, which may throw ReqException. The second overload also passes checkFailed to the check.
 */
package com.braviro.study.network;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.braviro.study.exceptions.ReqException;

import org.json.JSONException;

public class ResponseData {

    public String result;
    public Object parsedData;
    public static Gson sGson = new GsonBuilder().create();

    public ResponseData() {

    }

    public <T> T parseData( Class<T> classOfT,Context context) throws ReqException {
        T t = null;
        try {
            // A null or empty result skips the check and returns null, leaving parsedData
            // unchanged. A JSONException from the check is printed and also gives null.
            if (!TextUtils.isEmpty(result)) {
                ReqException.check(result,context);
                t = sGson.fromJson(result, classOfT);
                parsedData = t;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return t;
    }

    public <T> T parseData( Class<T> classOfT,Context context,boolean checkFailed) throws ReqException {
        T t = null;
        try {
            if (!TextUtils.isEmpty(result)) {
                ReqException.check(result,context,checkFailed);
                t = sGson.fromJson(result, classOfT);
                parsedData = t;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return t;
    }
}
