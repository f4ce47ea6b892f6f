/*
 * Holds process-wide network settings in static state: a list of certificate byte arrays and an
 * overridable client base address. addCertificate reads a stream into one byte array and appends
 * it, and getCertificatesData hands back that same list. getClientIp returns the override stored
 * by setClientIp, or CLIENTIP when the override is empty.
 */
package com.braviro.study.network.okhttputil;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class NetConfig {
    private static final String TAG = "NetConfig";

    public static final String CLIENTIP = "http://client.example/";

    private static String baseClientIp = "";


    /**
     * Each entry holds one stream's bytes, in the order the streams were added.
     */
    private static List<byte[]> CERTIFICATES_DATA = new ArrayList<byte[]>();

    public static synchronized void addCertificate(InputStream inputStream) {
        Log.i(TAG, "#addCertificate inputStream = " + inputStream);
        // A null stream is ignored and nothing is added.
        if (inputStream == null)
            return;
        byte[] bytes = null;
        try {
            List<byte[]> bytesList = new ArrayList<byte[]>();
            int size = 0;
            int available = 0;
            // Reads chunks sized by available() until it reports zero, then copies them in order
            // into one array of their summed size.
            while ((available = inputStream.available()) > 0) {
                byte[] bs = new byte[available];
                inputStream.read(bs);
                bytesList.add(bs);
                size += available;
            }
            bytes = new byte[size];
            int index = 0;
            for (byte[] bs : bytesList) {
                int length = bs.length;
                System.arraycopy(bs, 0, bytes, index, length);
                index += length;
            }

            // Reached only if reading raised no IOException; on an exception the list is left
            // unchanged.
            CERTIFICATES_DATA.add(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static List<byte[]> getCertificatesData() {
        return CERTIFICATES_DATA;
    }


    /**
     * Example: after setClientIp(null) or setClientIp(""), the override is empty, so CLIENTIP is
     * returned.
     */
    public static String getClientIp() {
        if (TextUtils.isEmpty(baseClientIp)) {
            baseClientIp = "";
        }
        if (TextUtils.isEmpty(baseClientIp)) {
            return CLIENTIP;
        }
        return baseClientIp;
    }

    public static void setClientIp(String clientIp) {
        if (!TextUtils.isEmpty(clientIp)) {
            NetConfig.baseClientIp = clientIp;
        } else {
            baseClientIp = "";
        }
    }
}
