package com.braviro.study.network.okhttputil;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Implements HostnameVerifier so it can be handed to an HTTPS client builder.
 */
public class TrustAllHostnameVerifier implements HostnameVerifier {
    /**
     * 始终返回true，不校验主机名。
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
