/*
 * Holds alternating key and value objects and turns them into a JSON object on request. toJson
 * checks that the count is even, builds a map from the pairs and serializes it with Gson. toString
 * instead pretty-prints the JsonBody object itself.
 */
package com.quanotra.cloud.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class JsonBody {

    private final static Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    @SuppressWarnings("unused")
    public static JsonBody emptyBody() {
        return new JsonBody();
    }

    public static JsonBody jsonBody(Object... bodyData) {
        return new JsonBody(bodyData);
    }

    private final Object[] bodyData;

    private JsonBody(Object... bodyData) {
        this.bodyData = bodyData;
    }

    public String toJson() throws JSONException {
        if (bodyData.length % 2 != 0) {
            throw new JSONException("bodyData.length must be even.");
        }
        // A repeated key keeps its last value, e.g. ("k", 1, "k", 2) gives {"k":2}.
        Map<Object, Object> bodyMap = new HashMap<>(bodyData.length / 2);
        for (int i = 0; i < bodyData.length; i += 2) {
            bodyMap.put(bodyData[i], bodyData[i + 1]);
        }
        try {
            // A fresh compact Gson is used here, not the pretty-printing GSON field.
            return new Gson().toJson(bodyMap);
        } catch (Exception e) {
            throw new JSONException("bodyData cannot parse to json.");
        }
    }

    @Override
    public String toString() {
        // Serializes the bodyData field rather than the built map, so the output wraps the pairs
        // as an array.
        return GSON.toJson(this);
    }
}
