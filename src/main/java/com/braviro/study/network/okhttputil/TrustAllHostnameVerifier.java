/*
 * Supplies a HostnameVerifier with no rule of its own: each host and session gets whatever
 * HttpsURLConnection's default verifier decides.
 */
package com.braviro.study.network.okhttputil;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustAllHostnameVerifier implements HostnameVerifier {
    /**
     * 使用系统默认的主机名校验。
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
