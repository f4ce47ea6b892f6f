/*
 * Declares a Retrofit call that posts form-encoded fields from a map to a relative path given as
 * the url argument, with an Authorization header.
 */
package com.braviro.study.network.apiInterface;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CommonNoBodyRequestApi {
    @FormUrlEncoded
    @POST("{url}")
    Call<ResponseBody> get(@Path("url") String url, @Header("Authorization") String token, @FieldMap Map<String, Object> maps);
}
