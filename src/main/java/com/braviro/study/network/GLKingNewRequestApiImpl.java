/*
 * Keeps a context and builds URL_USER by appending "/api/jsonws/" to the client address. HOST_ADDR
 * reads that address once, when the class loads.
 */
package com.braviro.study.network;

import android.content.Context;

import com.braviro.study.network.okhttputil.NetConfig;

public class GLKingNewRequestApiImpl
        implements IKingNewRequestApi {
    private static final String HOST_ADDR = NetConfig.getClientIp();
    private String URL_USER = "";
    private Context mContext;

    public GLKingNewRequestApiImpl(Context context) {
        mContext = context;
        URL_USER = HOST_ADDR + "/api/jsonws/";
    }

}
