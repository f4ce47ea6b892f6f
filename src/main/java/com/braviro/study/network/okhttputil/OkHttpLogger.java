/*
 * Forwards each HTTP logging interceptor message to Android's debug log under a fixed tag.
 */
package com.braviro.study.network.okhttputil;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

final class OkHttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            Log.d("OkHttpClient ", message);
        }

}
