/*
 * Retrofit converter factory that pairs a Gson instance with the custom request and response
 * converters. Responses declared as String are returned as raw text. Every other type gets a Gson
 * TypeAdapter wrapped in MiVueResponseBodyConverter, which also turns server error payloads into
 * CloudException.
 */
package com.quanotra.cloud.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class MiVueConverterFactory extends Converter.Factory {

    public static MiVueConverterFactory create() {
        return new MiVueConverterFactory(new Gson());
    }

    private final Gson gson;

    private MiVueConverterFactory(Gson gson) {
        this.gson = gson;
    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if(type.equals(String.class)){
            // Raw strings skip the JSON error check in MiVueResponseBodyConverter entirely.
            return ResponseBody::string;
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MiVueResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Requests get the adapter for their declared parameter type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MiVueRequestBodyConverter<>(gson, adapter);
    }
}
