/*
 * Declares a Retrofit GET call for a product detail, with productId, ct and sign substituted into
 * the path.
 */
package com.braviro.study.network.apiInterface;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ChaDetailRequestApi {
    @GET("product/detailForJia/productId/{productId}/ct/{ct}/sign/{sign}")
    Call<ResponseBody> get(@Path("productId") String productId, @Path("ct") long ct, @Path("sign") String sign);
}
