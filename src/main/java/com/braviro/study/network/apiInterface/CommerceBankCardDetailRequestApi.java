/*
 * Declares a Retrofit GET for bank card detail; the map entries are sent as URL query parameters.
 */
package com.braviro.study.network.apiInterface;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CommerceBankCardDetailRequestApi {
    @GET("jisuapi/bankcard")
    Call<ResponseBody> get(@QueryMap Map<String, Object> maps);
}
