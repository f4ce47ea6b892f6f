/*
 * Form-encoded POST to one caller-chosen path segment; the credential goes in an AccessToken
 * header rather than the token header used by LogoutRequestApi.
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

public interface LogoutRequest2Api {
    @FormUrlEncoded
    @POST("{suburl}")
    Call<ResponseBody> get(@Path("suburl") String suburl, @Header("AccessToken") String Accesstoken, @FieldMap Map<String, Object> maps);
}
