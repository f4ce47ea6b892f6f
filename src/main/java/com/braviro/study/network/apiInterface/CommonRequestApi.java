/*
 * Declares a generic form-encoded POST whose two path segments are chosen per call, sending a
 * token header and the map entries as form fields.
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

public interface CommonRequestApi {
    @FormUrlEncoded
    @POST("{url}/{suburl}")
    Call<ResponseBody> post(@Path("url") String url, @Path("suburl") String suburl, @Header("token") String token, @FieldMap Map<String, Object> maps);

}
