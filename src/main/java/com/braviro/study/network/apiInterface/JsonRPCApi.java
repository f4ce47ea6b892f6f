/*
 * Declares a Retrofit call that POSTs a caller-built body, with an Authorization header, to any
 * path and returns the raw response.
 */
package com.braviro.study.network.apiInterface;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface JsonRPCApi {
    /**
     * Because the path is encoded, the url string is inserted verbatim, so its slashes and query
     * characters stay unescaped when resolved against the base URL.
     */
    @POST("{url}")
    Call<ResponseBody> get(@Path(value = "url", encoded = true) String url, @Header("Authorization") String Authorization, @Body RequestBody body);

}
