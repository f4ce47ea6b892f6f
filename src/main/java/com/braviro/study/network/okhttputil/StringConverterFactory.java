/*
 * Retrofit converter factory that turns a request body object into JSON with Gson and sends it as
 * application/json, logging the JSON first.
 */
package com.braviro.study.network.okhttputil;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The type and annotations are ignored, so any body type this factory is asked about is
        // serialized the same way.
        return new objRequetBodyConverter();
    }


    static class objRequetBodyConverter implements Converter<Object, RequestBody> {

        @Override
        public RequestBody convert(Object object) throws IOException {
            // A new Gson is created per conversion; the JSON string is logged under the net tag
            // before the body is built.
            Gson gson = new Gson();
            String gsonStr = gson.toJson(object);
            Log.i("net", "convert: json = " + gsonStr);
            return RequestBody.create(MediaType.parse("application/json"), gsonStr);
        }
    }


}
