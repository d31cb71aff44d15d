/*
 * Retrofit calls convert once per request body. A JsonBody serializes itself and may fail with a
 * JSONException; any other value goes through the TypeAdapter given at construction. Both paths
 * end as a RequestBody labelled with the same UTF-8 JSON media type.
 */
package com.quanotra.cloud.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Converter;

/**
 * Writes a request body as JSON: a JsonBody as its own toJson(), anything else through Gson.
 */
public class MiVueRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MiVueRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        if (value instanceof JsonBody) {
            try {
                return RequestBody.create(((JsonBody) value).toJson(), MEDIA_TYPE);
            } catch (JSONException e) {
                // convert may only throw IOException, so the JSONException is wrapped and kept as
                // the cause.
                throw new IOException(e.getMessage(), e);
            }
        }
        return RequestBody.create(adapter.toJson(value), MEDIA_TYPE);
    }
}
