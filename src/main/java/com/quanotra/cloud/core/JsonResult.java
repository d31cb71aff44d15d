package com.quanotra.cloud.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Base of every response model: Gson fills the subclass fields, and toString prints them back as
 * JSON.
 */
public class JsonResult {

    private final static Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    @Override
    public String toString() {
        return GSON.toJson(this);
    }
}
