/*
 * Turns a Retrofit response body into T and surfaces server-reported errors first. The body is
 * read once as a string; when its media subtype is json, it is parsed loosely as a map to look for
 * a failure marker, and only then parsed strictly with the TypeAdapter.
 */
package com.quanotra.cloud.core;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.quanotra.cloud.api.exception.CloudException;

import java.io.IOException;
import java.io.StringReader;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class MiVueResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MiVueResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            String fullString = value.string();
            MediaType mediaType = value.contentType();
            if (mediaType != null
                    && mediaType.subtype().equals("json")) {
                try {
                    // A body that is not a JSON object throws JsonSyntaxException, which is
                    // ignored so the typed parse below decides the outcome.
                    Map<?, ?> jsonData = gson.fromJson(fullString, Map.class);
                    Object result = jsonData.get("result");
                    Object message = jsonData.get("message");
                    Object code = jsonData.get("code");
                    // E.g. {"result":false,"message":"bad","code":"E1"} throws
                    // CloudException("bad", "E1"); a numeric code 7 arrives from Gson as a Double
                    // and becomes "7.0".
                    if (Objects.equals(result, false)
                            && message != null) {
                        throw new CloudException(message.toString(), Objects.toString(code, null));
                    }
                } catch (JsonSyntaxException ignore) {
                }
            }
            JsonReader jsonReader = gson.newJsonReader(new StringReader(fullString));
            T result = adapter.read(jsonReader);
            // Trailing content after the first JSON value is rejected rather than silently
            // ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed on every path, including the CloudException above.
            value.close();
        }
    }
}
