/*
 * Part of the stand-in for the warehouse server (the real one cannot be reached here): see StubServer.
 */
package com.talnelin.pda.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request as the handlers see it: path parameters ({id} in the route), query parameters,
 * form fields (@FormUrlEncoded), the JSON body (@Body) and the headers (@Header).
 */
public final class Request {
    public final String method;
    public final String path;
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    public final Map<String, String> query;
    public final Map<String, String> form;
    private final JsonElement body;
    private final Headers headers;

    Request(String method, String path, String rawQuery, Headers headers, String contentType, String rawBody) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.query = parseUrlEncoded(rawQuery);
        boolean isForm = contentType != null && contentType.contains("x-www-form-urlencoded");
        this.form = isForm ? parseUrlEncoded(rawBody) : new LinkedHashMap<>();
        JsonElement json = null;
        if (!isForm && rawBody != null && !rawBody.isBlank()) {
            try {
                json = JsonParser.parseString(rawBody);
            } catch (RuntimeException e) {
                json = null;
            }
        }
        this.body = json;
    }

    /** The JSON body as an object (empty when the body is missing or not an object). */
    public JsonObject body() {
        return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    /** The JSON body as an array (empty when the body is missing or not an array). */
    public JsonArray bodyArray() {
        return body != null && body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
    }

    /** The JSON body as parsed, or null. */
    public JsonElement bodyElement() {
        return body;
    }

    public String header(String name) {
        return headers == null ? null : headers.getFirst(name);
    }

    /**
     * A request field by name, looked up in the path parameters, the query, the form fields and
     * the top level of the JSON body, in that order; null when absent.
     */
    public String param(String name) {
        if (pathParams.containsKey(name)) return pathParams.get(name);
        if (query.containsKey(name)) return query.get(name);
        if (form.containsKey(name)) return form.get(name);
        JsonElement e = body().get(name);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    public int intParam(String name, int def) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public long longParam(String name, long def) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The access token the app sends: "Authorization: Bearer ..." or a token header. */
    public String token() {
        String auth = header("Authorization");
        if (auth != null && !auth.isBlank()) {
            return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth.trim();
        }
        for (String h : new String[]{"token", "access_token", "accessToken"}) {
            String v = header(h);
            if (v != null && !v.isBlank()) return v.trim();
        }
        return query.get("access_token");
    }

    private static Map<String, String> parseUrlEncoded(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(decode(k), decode(v));
        }
        return out;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // @QueryMap(encoded = true) values may carry a bare '%'
            return s;
        }
    }
}
