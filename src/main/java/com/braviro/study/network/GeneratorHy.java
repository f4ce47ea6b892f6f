/*
 * Sends HTTP POST requests under API_BASE_URL_API and hands each response body or error message to
 * a CommonOkhttpReqListener. Two shared OkHttp clients are built when the class loads, with
 * 30-second and 180-second timeouts, and a Retrofit instance over the longer one serves
 * creatTraineeRequest. The other request methods build a JSON or form body, add PV.token as a
 * header when asked, and run the call on a new thread or on OkHttp's dispatcher. Those
 * OkHttp-based methods pass any response body to onSuccess, whatever its HTTP status.
 */
package com.braviro.study.network;

import android.content.Context;
import android.util.Log;

import com.braviro.study.network.apiInterface.CommonOkhttpReqListener;
import com.braviro.study.network.apiInterface.LogoutRequestApi;
import com.braviro.study.network.okhttputil.NetConfig;
import com.braviro.study.network.okhttputil.StringConverterFactory;
import com.braviro.study.tuiKit.DemoApplication;
import com.braviro.study.util.Network;
import com.braviro.study.util.PV;
import com.braviro.study.util.ToastUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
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
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.platform.Platform;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GeneratorHy {
    /**
     * Base of every request URL here. The system property "study.server" replaces the default if
     * it is set before the class loads.
     */
    public static final String API_BASE_URL_API = System.getProperty("study.server", "https://service.example/app/");
    public static final String API_BASE_URL = NetConfig.getClientIp() + "/api/jsonws/";
    /**
     * Seconds. The field is not final, so changing it affects only clients built later by
     * createOkhttp(). client and longClient were already built from it during class loading.
     */
    public static int DEFAULT_TIMEOUT = 30;
    /**
     * Static fields initialize in text order, so DEFAULT_TIMEOUT is already 30 here. client gets
     * 30-second timeouts and longClient gets 6 * 30 = 180 seconds.
     */
    public static OkHttpClient client = createOkhttp();
    public static OkHttpClient longClient = createOkhttp(6 * DEFAULT_TIMEOUT);

    public static OkHttpClient createOkhttp() {
        return createOkhttp(DEFAULT_TIMEOUT);
    }

    /**
     * Must stay below longClient. If it were initialized first, it would read longClient while it
     * is still null, and Retrofit.Builder.client would reject that.
     */
    private static Retrofit retrofitTrainee = new Retrofit.Builder()
            .baseUrl(API_BASE_URL_API)
            .addConverterFactory(new StringConverterFactory())
            .client(longClient)
            .build();

    /**
     * Each call makes a new service proxy over the same Retrofit instance, base URL and 180-second
     * client.
     */
    public static <S> S createTraineeService(Class<S> serviceClass) {
        return retrofitTrainee.create(serviceClass);
    }

    /**
     * Applies the same timeout, in seconds, to connect, write and read; for example, 180 gives
     * each phase up to three minutes.
     */
    public static OkHttpClient createOkhttp(int timeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        builder.writeTimeout(timeout, TimeUnit.SECONDS);
        builder.readTimeout(timeout, TimeUnit.SECONDS);
        initTrustAllSSL(builder);
        return builder.build();
    }


    // 使用系统默认的证书校验
    private static void initTrustAllSSL(OkHttpClient.Builder builder) {
        // Takes the platform's default X509 trust manager, so server certificates are checked
        // against the system trust store. The SSLContext is initialized with this trust manager
        // alone and no client key managers.
        X509TrustManager platformTrustManager = Platform.get().platformTrustManager();
        SSLSocketFactory socketFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManager[] trustManager = new TrustManager[]{platformTrustManager};
            sslContext.init(null, trustManager, new SecureRandom());
            socketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            ;
        }

        builder.sslSocketFactory(socketFactory, platformTrustManager);
    }

    // 信任指定证书
    private static void initTrustSpecialSSL(OkHttpClient.Builder builder) {
        // Collects the certificate bytes from NetConfig as streams; null or empty data leaves the
        // list empty.
        List<InputStream> certificates = new ArrayList();
        List<byte[]> datas = NetConfig.getCertificatesData();
        if (datas != null && !datas.isEmpty()) {
            for (byte[] data : datas) {
                certificates.add(new ByteArrayInputStream(data));
            }
        }

        SSLSocketFactory socketFactory = getSocketFactory(certificates);
        // A null factory means building it threw, and in that case the builder keeps its earlier
        // SSL settings.
        if (socketFactory != null) {
            builder.sslSocketFactory(socketFactory);
        }

    }

    /**
     * Builds a TLS socket factory that trusts exactly the given certificates, by loading them into
     * an empty in-memory key store and initializing a trust manager factory from it. Returns null
     * if any step throws, except an IOException while adding certificates: that stops the loop and
     * keeps the certificates already added.
     */
    private static SSLSocketFactory getSocketFactory(List<InputStream> certificates) {
        SSLSocketFactory socketFactory = null;

        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty key store, and a key store must be
            // loaded before entries can be set.
            keyStore.load((InputStream) null, null);

            try {
                int index = 0;

                for (int length = certificates.size(); index < length; ++index) {
                    InputStream certificate = certificates.get(index);
                    // Aliases are the list positions, so two certificates become entries "0" and
                    // "1". Each stream is closed once it has been parsed.
                    keyStore.setCertificateEntry(Integer.toString(index), certificateFactory.generateCertificate(certificate));
                    if (certificate != null) {
                        certificate.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            SSLContext tlsContext = SSLContext.getInstance("TLS");
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            tlsContext.init(null, factory.getTrustManagers(), new SecureRandom());
            socketFactory = tlsContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return socketFactory;

    }

    /**
     * Sends action, PV.token and the map through the trainee Retrofit service without waiting. The
     * return value is always "", and the outcome reaches only the listener, on Retrofit's default
     * callback executor, which is the main thread on Android.
     */
    public static String creatTraineeRequest(final String action, final Map<String, Object> data1, final CommonOkhttpReqListener commonOkhttpReqListener) {
        Log.i("cj", "onSuccess: response = " + action);
        createTraineeService(LogoutRequestApi.class)
                .post(action, PV.token, data1)
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String responseText = "";
                        try {
                            // Retrofit gives a null body for non-2xx responses. The
                            // NullPointerException that follows lands in the second catch, so such
                            // responses reach onError rather than onSuccess.
                            responseText = response.body().string();
                            commonOkhttpReqListener.onSuccess(responseText);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.i("cj", "测试 response = " + e.getMessage());
                            commonOkhttpReqListener.onError(e.getMessage());
                        }
                        catch (Exception e2) {
                            Log.i("cj", "测试 response = " + e2.getMessage());
                            commonOkhttpReqListener.onError(e2.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        commonOkhttpReqListener.onError(t.getMessage());
                        Log.i("cj", "response = " + t.getMessage());
                    }
                });
        return "";
    }

    /**
     * Runs a blocking call on a new thread for each request, so the listener is called on that
     * thread, not on the caller's. The map becomes the JSON body, and the token header is added
     * only when iFtoken is true.
     */
    public static void creatRequest1(final String action, final Map<String, Object> data1, final boolean iFtoken, final CommonOkhttpReqListener commonOkhttpReqListener) {
        new Thread() {
            public void run() {

                MediaType jsonType = MediaType.parse("application/json; charset=utf-8");

                JSONObject params = new JSONObject(data1);
                RequestBody requestBody = RequestBody.create(jsonType , params.toString());
                Request reuqest;
                if (iFtoken) {
                    reuqest = new Request.Builder()
                            .url(API_BASE_URL_API + action)
                            .addHeader("token", PV.token)
                            .post(requestBody)
                            .build();
                } else {
                    reuqest = new Request.Builder()
                            .url(API_BASE_URL_API + action)
                            .post(requestBody)
                            .build();
                }
                try {
                    okhttp3.Response response = client.newCall(reuqest).execute();//发送请求
                    // Any HTTP status with a readable body goes to onSuccess. string() reads the
                    // whole body and closes it.
                    commonOkhttpReqListener.onSuccess(response.body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                    // A network failure is passed to onError with the exception message.
                    commonOkhttpReqListener.onError(e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Without a network the listener's onError is called on OkHttp's thread, as for a failed call,
     * and nothing is sent.
     */
    public static void creatRequest(Context context, final String action, final Map<String, Object> data1,  final boolean iFtoken,
                                    final CommonOkhttpReqListener commonOkhttpReqListener) {
        if (!Network.isNetworkConnected(context)) {
            client.dispatcher().executorService().execute(() -> commonOkhttpReqListener.onError(ToastUtils.NO_NETWORK_MES));
            return;
        }
        // Uses the same body and token rule as creatRequest1, plus a provCode header on both
        // paths. OkHttp's addHeader rejects a null value, so DemoApplication.provCode must be
        // non-null, and PV.token too when iFtoken is set.
        JSONObject params = new JSONObject(data1);
        RequestBody requestbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        Request reuqest;
        if (iFtoken) {
            reuqest = new Request.Builder()
                    .url(API_BASE_URL_API + action)
                    .addHeader("token", PV.token)
                    .addHeader("provCode", DemoApplication.provCode)
                    .post(requestbody)
                    .build();
        } else {
            reuqest = new Request.Builder()
                    .url(API_BASE_URL_API + action)
                    .addHeader("provCode", DemoApplication.provCode)
                    .post(requestbody)
                    .build();
        }

        // The call runs on OkHttp's dispatcher threads, so both listener methods are called off
        // the caller's thread.
        client.newCall(reuqest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                e.printStackTrace();
                commonOkhttpReqListener.onError(e.getMessage());
            }

            @Override
            public void onResponse(okhttp3.Call call, final okhttp3.Response response) throws IOException {
                // Any HTTP status reaches onSuccess with the body text.
                commonOkhttpReqListener.onSuccess(response.body().string());
            }
        });

    }

    public void showRequest(String url) {
        new Thread(new Runnable() {

            @Override
            public void run() {


            }
        }).start();
    }

    /**
     * Posts the file at the given path as a multipart form part named "file", with the whole path
     * as its filename. Returns the "image" field of the JSON reply, or "" when that field is
     * absent. It blocks the calling thread and uses a new OkHttpClient with OkHttp's defaults
     * instead of the shared clients and their timeouts. A reply that is not JSON throws
     * JSONException.
     */
    public static String uploadImage(String url2, String file) throws IOException, JSONException {
        String url = API_BASE_URL_API + url2;
        OkHttpClient client = new OkHttpClient();
        Log.d("cj", "imagePath " + file);
        Log.d("cj", "url " + url);
        File image = new File(file);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), image);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file, fileBody)
                .build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        okhttp3.Response response = client.newCall(request).execute();
        String images = response.body().string();
        JSONObject jsonObject = new JSONObject(images);
        Log.d("cj", "image" + jsonObject.optString("image"));

        return jsonObject.optString("image");
    }

    public static void creatRequestFile(String url, final Map<String, Object> data1, final boolean iFtoken,
                                        final CommonOkhttpReqListener commonOkhttpReqListener) {
        // The body is the text of the map's "file" entry, sent with a multipart/form-data media
        // type. No other map entries are sent, and a missing "file" key throws
        // NullPointerException before any request is made.
        RequestBody requestbody = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                data1.get("file").toString());
        Request reuqest;
        if (iFtoken) {
            reuqest = new Request.Builder()
                    .url(API_BASE_URL_API + url)
                    .addHeader("token", PV.token)
                    .post(requestbody)
                    .build();
        } else {
            reuqest = new Request.Builder()
                    .url(API_BASE_URL_API + url)
                    .post(requestbody)
                    .build();
        }
        client.newCall(reuqest).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                e.printStackTrace();
                // Failures go to onError, the same as in creatRequest1.
                commonOkhttpReqListener.onError(e.getMessage());
            }

            @Override
            public void onResponse(okhttp3.Call call, final okhttp3.Response response) throws IOException {
                // Any status reaches onSuccess, on an OkHttp dispatcher thread.
                commonOkhttpReqListener.onSuccess(response.body().string());

            }
        });
    }


    /**
     * Works like creatRequest without the network check and without the provCode header. The map's
     * JSON goes to API_BASE_URL_API + url2, with the token header only when iFtoken is true.
     */
    public static void postAsynsRequest(String url2, final Map<String, Object> data1, boolean iFtoken,
                                        final CommonOkhttpReqListener commonOkhttpReqListener) {
        String url = API_BASE_URL_API + url2;

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(data1).toString());
        Request requestUrl;
        if (iFtoken) {
            requestUrl = new Request.Builder()
                    .url(url)
                    .addHeader("token", PV.token)
                    .post(requestBody)
                    .build();
        } else {
            requestUrl = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build();
        }
        client.newCall(requestUrl).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
                // Failures are reported through onError with the exception message.
                commonOkhttpReqListener.onError(e.getMessage());
            }

            @Override
            public void onResponse(okhttp3.Call call, final okhttp3.Response response) throws IOException {
                commonOkhttpReqListener.onSuccess(response.body().string());

            }
        });
    }
}
