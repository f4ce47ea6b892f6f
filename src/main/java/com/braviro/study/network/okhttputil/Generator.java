/*
 * Builds the OkHttp clients and Retrofit instances used for network calls, and wraps common
 * request patterns around them. All state is static and is created when the class loads. Each
 * client gets one timeout for connect, write and read. When certificate data is configured, each
 * client also gets an SSL socket factory that trusts only those certificates. The create*Service
 * methods turn a Retrofit interface into a proxy bound to one prebuilt instance. The creat*Request
 * helpers use those proxies to send a call and pass the body text to a CommonOkhttpReqListener, or
 * return it directly.
 */
package com.braviro.study.network.okhttputil;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.network.apiInterface.CommonRequestApi;
import com.braviro.study.network.apiInterface.LoginRequestApi;
import com.braviro.study.network.apiInterface.LogoutRequestApi;
import com.braviro.study.util.PV;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Generator {

    /**
     * Base URL for most Retrofit instances and for post(), read from the study.server system
     * property with the literal as fallback. Retrofit requires a base URL ending in "/", which the
     * fallback satisfies.
     */
    public static final String API_BASE_URL_API = System.getProperty("study.server", "https://api.example/app/");
    /**
     * Base URL used only by retrofitLong: whatever NetConfig.getClientIp() returns, followed by
     * "/api/jsonws/".
     */
    public static final String API_BASE_URL =  NetConfig.getClientIp() + "/api/jsonws/";
    /**
     * Must stay above the client fields because static initializers run top to bottom. Placed
     * below them, createOkhttp() would read 0, which OkHttp treats as no timeout.
     */
    public static int DEFAULT_TIMEOUT = 30;
    public static OkHttpClient client = createOkhttp();
    /**
     * Six times the default, so 180 seconds for each phase; shared by retrofitLong and
     * retrofitTrainee.
     */
    public static OkHttpClient longClient = createOkhttp(DEFAULT_TIMEOUT * 6);
    public static OkHttpClient clientPAY = createOkhttp();
    public static OkHttpClient clientLOGIN = createOkhttp();
    public static OkHttpClient clientLOGIN123 = createOkhttp();
    /**
     * The default instance behind createService, and therefore behind createRequest and
     * createRequestExecute; ChangeUrl replaces it.
     */
    private static Retrofit retrofit = new Retrofit.Builder().baseUrl(API_BASE_URL_API).addConverterFactory(new StringConverterFactory()).client(client).build();
    private static Retrofit retrofitLong = new Retrofit.Builder().baseUrl(API_BASE_URL).addConverterFactory(new StringConverterFactory()).client(longClient).build();
    private static Retrofit retrofitLogin = new Retrofit.Builder().baseUrl(API_BASE_URL_API).addConverterFactory(new StringConverterFactory()).client(clientLOGIN).build();
    private static Retrofit retrofitLogin123 = new Retrofit.Builder().baseUrl(API_BASE_URL_API).addConverterFactory(new StringConverterFactory()).client(clientLOGIN123).build();
    /**
     * Same base URL and client as retrofitLogin, so proxies from createLoginService and
     * createLoginService2 share one connection pool and one set of timeouts.
     */
    private static Retrofit retrofitLogin2 = new Retrofit.Builder().baseUrl(API_BASE_URL_API).addConverterFactory(new StringConverterFactory()).client(clientLOGIN).build();
    /**
     * Uses the long-timeout client but the API_BASE_URL_API base, unlike retrofitLong.
     */
    private static Retrofit retrofitTrainee = new Retrofit.Builder().baseUrl(API_BASE_URL_API).addConverterFactory(new StringConverterFactory()).client(longClient).build();

    /**
     * Rebuilds only the default instance. Proxies created earlier keep the old base URL, and the
     * other instances and post() are unaffected. The builder throws IllegalArgumentException if
     * url does not end in "/".
     */
    public static void ChangeUrl(String url){
        retrofit = new Retrofit.Builder().baseUrl(url).addConverterFactory(new StringConverterFactory()).client(client).build();
    }

    public static <S> S createService(Class<S> serviceClass) {
        // Asks whatever instance is current at call time, so a proxy created after ChangeUrl uses
        // the new base URL.
        return retrofit.create(serviceClass);
    }

    public static <S> S createLongClientService(Class<S> serviceClass) {
        return retrofitLong.create(serviceClass);
    }


    public static <S> S createLoginService(Class<S> serviceClass) {
        return retrofitLogin.create(serviceClass);
    }
    public static <S> S createLoginService123(Class<S> serviceClass) {
        return retrofitLogin123.create(serviceClass);
    }


    public static <S> S createLoginService2(Class<S> serviceClass) {
        return retrofitLogin2.create(serviceClass);
    }


    public static <S> S createTraineeService(Class<S> serviceClass) {
        return retrofitTrainee.create(serviceClass);
    }


    /**
     * The value is in seconds and applies to connect, write and read alike; for example,
     * createOkhttp(180) allows up to 180 seconds for each phase.
     */
    public static OkHttpClient createOkhttp(int timeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        builder.writeTimeout(timeout, TimeUnit.SECONDS);
        builder.readTimeout(timeout, TimeUnit.SECONDS);
        //https 证书校验
        initTrustAllSSL(builder);

        return builder.build();
    }


    public static OkHttpClient createOkhttp() {
        return createOkhttp(DEFAULT_TIMEOUT);
    }

    //https 默认使用系统证书校验和主机名校验；配置了后台证书时信任后台证书
    private static void initTrustAllSSL(OkHttpClient.Builder builder) {
        // A null or empty list leaves the builder untouched. Any non-empty list makes the client
        // trust only those certificates, in place of the platform ones.
        List<byte[]> certificatesData = NetConfig.getCertificatesData();
        if (certificatesData != null && !certificatesData.isEmpty()) {
            initTrustSpecialSSL(builder);
        }
    }

    //https  信任后台证书
    private static void initTrustSpecialSSL(OkHttpClient.Builder builder) {
        // Each byte array gets its own stream, so getSocketFactory parses one certificate per
        // entry.
        List<InputStream> certificatesInputStreamList = new ArrayList<>();
        final List<byte[]> certificatesData = NetConfig.getCertificatesData();
        if (certificatesData != null && !certificatesData.isEmpty()) {
            for (byte[] certs : certificatesData) {
                certificatesInputStreamList.add(new ByteArrayInputStream(certs));
            }
        }
        SSLSocketFactory sslSocketFactory = getSocketFactory(certificatesInputStreamList);
        // A null factory means building the SSL context failed; the builder is then left with the
        // platform default trust.
        if (sslSocketFactory != null)
            builder.sslSocketFactory(sslSocketFactory);
    }

    private static SSLSocketFactory getSocketFactory(List<InputStream> certificates) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading from a null stream yields an empty store, so it ends up holding only the
            // certificates added below.
            keyStore.load(null);

            try {
                int index = 0;
                for (InputStream certificate : certificates) {
                    // Aliases are list positions ("0", "1", and so on), which keeps them unique
                    // within the store.
                    String certificateAlias = Integer.toString(index++);
                    keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));

                    if (certificate != null)
                        certificate.close();
                }
            } catch (IOException e) {
                // An IOException ends the loop, but the context is still built from the entries
                // already added.
                e.printStackTrace();
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");

            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Trust managers built from this store accept only server chains that lead to a stored
            // certificate; the system CA store is not consulted.
            trustManagerFactory.init(keyStore);

            // No key managers are given, so the client presents no certificate of its own.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when any step above throws, for example on bytes that do not parse as an X.509
        // certificate.
        return null;
    }

    public static String createRequest(String url, String url2, Map<String, Object> maps, final CommonOkhttpReqListener
            commonOkhttpReqListener) {
        // Same as the five-argument form with isAdd true.
        return createRequest(url, url2, maps, commonOkhttpReqListener, true);
    }

    public static String createRequest(final String url, final String url2, Map<String, Object> params, final CommonOkhttpReqListener
            commonOkhttpReqListener, boolean isAdd) {
        // Writes into the caller's map and overwrites any existing serviceContext value, so the
        // map must be mutable and still holds the entry afterwards.
        if (isAdd)
            params.put("serviceContext", "{}");
        // Goes through the default instance, so the current ChangeUrl base applies; PV.token
        // travels with url, url2 and params.
        Call<ResponseBody> responseBodyCall = createService(CommonRequestApi.class).post(url, url2, PV
                .token, params);
        // enqueue returns at once; the listener is called later from Retrofit's callback executor,
        // which on Android is the main thread.
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a non-2xx status Retrofit leaves body() null. The resulting
                    // NullPointerException is caught below, so the listener gets onError, not
                    // onSuccess.
                    String body = response.body().string();
                    commonOkhttpReqListener.onSuccess(body);


                } catch (IOException e) {
                    e.printStackTrace();
                    commonOkhttpReqListener.onError(e.getMessage());
                } catch (Exception ee) {
                    commonOkhttpReqListener.onError(ee.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                commonOkhttpReqListener.onError(t.getMessage());

            }
        });
        // Always an empty string; the response only ever reaches the listener.
        return "";
    }


    public static String createRequestExecute(final String url, final String url2, Map<String, Object> params, boolean
            isAdd) {
        if (isAdd) {
            params.put("serviceContext", "{}");
        }
        try {
            // Runs on the calling thread and blocks until the call finishes. On Android's main
            // thread the platform throws, and the catch below returns "".
            Call<ResponseBody> responseBodyCall = createService(CommonRequestApi.class).post(url, url2, PV
                    .token, params);
            return responseBodyCall.execute().body().string();
        } catch (Exception ee) {
            ee.printStackTrace();
            // Every failure gives "", including a non-2xx status with a null body, so callers
            // cannot tell a failure from an empty body.
            return "";
        } catch (Throwable t) {
            return "";
        }

    }


    public static String getBaseHeaders() {

        // TextUtils.isEmpty treats null and "" alike, so both give null; otherwise the result has
        // the form token=<token>.
        if (!TextUtils.isEmpty(PV.token)) {
            return "token=" + PV
                    .token;
        } else {
            return null;
        }


    }

    public static String getVersion(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Fixed fallback label, returned when the package manager cannot find this package.
            return "版本号未知";
        }
    }

    public static String post(String url, String filePath) {
        // The file's bytes form the whole request body, labelled multipart/form-data; no parts or
        // boundary are built around them.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(filePath));

        Request request = new Request.Builder()
                .url(API_BASE_URL_API + url)
                .post(fileBody).build();
        try {
            // Synchronous on the 30-second client, so it blocks the calling thread.
            okhttp3.Response response = client.newCall(request).execute();
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // null only when an IOException is thrown; a non-2xx response still returns its body text.
        return null;
    }

    public static String creatLoginRequest(String suburl, Map<String, Object> params, final CommonOkhttpReqListener
            commonOkhttpReqListener) {
        // No token is sent here, unlike the other helpers; the call goes through retrofitLogin.
        Call<ResponseBody> responseBodyCall = createLoginService(LoginRequestApi.class).get(suburl, params);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String body = response.body().string();

                    // Only the body length is logged, not its content.
                    Log.i("net", "response length = " + body.length());
                    commonOkhttpReqListener.onSuccess(body);


                } catch (IOException e) {
                    e.printStackTrace();
                    commonOkhttpReqListener.onError(e.getMessage());
                } catch (Exception e) {
                    Log.i("net", "response ex= " + e.getMessage());
                    commonOkhttpReqListener.onError(e.getMessage());

                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                commonOkhttpReqListener.onError(t.getMessage());
            }
        });
        return "";
    }

    public static String creatLogoutRequest(String suburl, Map<String, Object> params, final CommonOkhttpReqListener
            commonOkhttpReqListener) {

        // Pairs LogoutRequestApi with retrofitLogin's base URL and client, and passes the token.
        Call<ResponseBody> responseBodyCall = createLoginService(LogoutRequestApi.class).post(suburl, PV
                .token, params);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String body = response.body().string();
                    commonOkhttpReqListener.onSuccess(body);


                } catch (IOException e) {
                    e.printStackTrace();
                    commonOkhttpReqListener.onError(e.getMessage());
                } catch (Exception ee) {
                    commonOkhttpReqListener.onError(ee.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                commonOkhttpReqListener.onError(t.getMessage());

            }
        });
        return "";
    }

    public static String creatTraineeRequest(String suburl, Map<String, Object> params, final CommonOkhttpReqListener
            commonOkhttpReqListener) {
        Log.i("net", "onSuccess: response = " + suburl);
        // Decodes with the platform default charset, turning escapes into characters and "+" into
        // spaces before the path is used. For example, "a%2Fb+c" becomes "a/b c". The call then
        // runs on the 180-second client.
        Call<ResponseBody> responseBodyCall = createTraineeService(LogoutRequestApi.class).post(URLDecoder.decode
                (suburl), PV
                .token, params);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String body = response.body().string();
                    commonOkhttpReqListener.onSuccess(body);


                } catch (IOException e) {
                    e.printStackTrace();
                    Log.i("net", "测试 response = " + e.getMessage());
                    commonOkhttpReqListener.onError(e.getMessage());
                } catch (Exception ee) {
                    Log.i("net", "测试 response = " + ee.getMessage());
                    commonOkhttpReqListener.onError(ee.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                commonOkhttpReqListener.onError(t.getMessage());
                Log.i("net", "response = " + t.getMessage());
            }
        });
        return "";
    }

}
