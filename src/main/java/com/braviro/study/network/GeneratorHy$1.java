/*
 * Logger for an HTTP logging interceptor that discards every message it receives.
 */
package com.braviro.study.network;

import okhttp3.logging.HttpLoggingInterceptor;

final class GeneratorHy$1 implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {

    }
}
