package com.zalnonix.http.callback.core.http.processor;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zalnonix.http.bean.HttpResponse;

/**
 * Parses a reply body into the server envelope. data stays a JSON tree, so its toString() is the
 * JSON text of the data.
 */
public class ResponseProcessor {

    private final Gson gson = new Gson();

    public HttpResponse<JsonElement> process(String body) {
        return gson.fromJson(body, new TypeToken<HttpResponse<JsonElement>>() {
        }.getType());
    }
}
