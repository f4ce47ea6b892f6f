/*
 * Declares a POST to a two-segment path chosen per call, sending a prebuilt OkHttp RequestBody as
 * the request body.
 */
package com.braviro.study.network.apiInterface;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HongBaoApi {
    @POST("{url}/{suburl}")
    Call<ResponseBody> get(@Path("url") String url, @Path("suburl") String suburl, @Body RequestBody body);

}
