/*
 * Declares a Retrofit form-encoded POST for a search; each map entry is sent as a form field.
 */
package com.braviro.study.network.apiInterface;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChaRequestApi {
    @FormUrlEncoded
    @POST("search/searchForJia")
    Call<ResponseBody> get(@FieldMap Map<String, Object> maps);
}
