/*
 * A HashMap of HTTP header names and values that fills itself lazily: while the map is still
 * empty, each entrySet() call checks that headerData alternates names and values, optionally adds
 * an Authorization value from TokenManager, and copies every pair whose value is non-null. The
 * static factories only choose whether the token is added. toString pretty-prints the filled map
 * through Gson.
 */
package com.quanotra.cloud.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.quanotra.cloud.api.exception.CloudException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public class Header extends HashMap<String, String> {

    private final static Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    @SuppressWarnings("unused")
    public static Header emptyHeader() {
        return new Header(false);
    }

    public static Header defaultHeader(String... headerData) {
        return new Header(false, headerData);
    }

    @SuppressWarnings("unused")
    public static Header tokenHeader() {
        return new Header(true);
    }

    @SuppressWarnings("unused")
    public static Header tokenHeader(String... headerData) {
        return new Header(true, headerData);
    }

    private final boolean addToken;
    private final String[] headerData;

    private Header(boolean addToken, String... headerData) {
        super(addToken ? headerData.length + 2 : headerData.length);
        this.addToken = addToken;
        this.headerData = headerData;
    }

    @Override
    public Set<Map.Entry<String, String>> entrySet() {
        // Filling happens here rather than in the constructor, so the token is read when the map
        // is first iterated (for example by Gson), and TokenManager.init() must have run by then.
        if (size() == 0) {
            try {
                if (headerData.length % 2 != 0) {
                    throw new JSONException("headerData.length must be even.");
                }
                if (addToken) {
                    put("Authorization", TokenManager.getInstance().getToken());
                }
                for (int i = 0; i < headerData.length; i += 2) {
                    // Pairs with a null value are dropped, e.g. ("a", null, "b", "1") yields only
                    // b=1.
                    if (headerData[i + 1] != null) {
                        put(headerData[i], headerData[i + 1]);
                    }
                }
            } catch (JSONException e) {
                throw new CloudException(e.getMessage(), e.getCause());
            }
        }
        return super.entrySet();
    }

    @Override
    public String toString() {
        return GSON.toJson(this);
    }
}
