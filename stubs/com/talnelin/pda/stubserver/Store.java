/*
 * Part of the stand-in for the warehouse server (the real one cannot be reached here): see StubServer.
 */
package com.talnelin.pda.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The server's data: named tables of JSON rows, loaded from the seed file
 * ({"users": [{...}, ...], "warehouses": [...], ...}; members that are not arrays are notes and
 * are skipped). Rows use the field names of the app's beans, so a row can be returned as it is.
 * A table that is not in the seed starts empty when first used.
 */
public final class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private long sequence = 100000;

    /** Loads the seed, then each seed-<area>.json beside it (in name order), whose rows are added to the same tables. */
    public static Store load(Path seed) {
        Store store = new Store();
        List<Path> files = new ArrayList<>();
        files.add(seed);
        try (java.util.stream.Stream<Path> areas = Files.list(seed.toAbsolutePath().getParent())) {
            areas.filter(p -> p.getFileName().toString().matches("seed-.+\\.json")).sorted().forEach(files::add);
            for (Path file : files) store.add(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the stub server seed " + seed.toAbsolutePath(), e);
        }
        return store;
    }

    public static Store parse(String json) {
        Store store = new Store();
        store.add(json);
        return store;
    }

    private void add(String json) {
        Store store = this;
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = store.table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
        }
    }

    /** The live rows of a table (created empty if absent). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A snapshot of a table's rows. */
    public synchronized List<JsonObject> all(String name) {
        return new ArrayList<>(table(name));
    }

    /** The first row whose field equals value, or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            if (matches(row, field, String.valueOf(value))) return row;
        }
        return null;
    }

    /**
     * Rows matching field/values pairs: select("pickTasks", "warehouseId", wh, "status", "2020001,2020002").
     * Each value is a comma-separated list of accepted values; a null value puts no condition.
     */
    public synchronized List<JsonObject> select(String table, String... fieldValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            boolean ok = true;
            for (int i = 0; i + 1 < fieldValues.length && ok; i += 2) {
                if (fieldValues[i + 1] == null) continue;
                ok = matchesAny(row, fieldValues[i], fieldValues[i + 1].split(",", -1));
            }
            if (ok) out.add(row);
        }
        return out;
    }

    public List<JsonObject> filter(String table, Request req, String... params) {
        return filter(all(table), req, params);
    }

    /**
     * Keeps the rows that match the request's fields, named as the app sends them. A name
     * "moreXxx" accepts any of the comma-separated values in field xxx; "likeXxx" is a
     * case-insensitive substring of field xxx; any other name must equal the field of that name.
     * "param=field" reads param and tests field. Fields absent from the request or empty put no
     * condition. Example: filter(rows, req, "receiptId", "moreReceiptStatus", "likeCustReffId").
     */
    public static List<JsonObject> filter(List<JsonObject> rows, Request req, String... params) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean ok = true;
            for (String spec : params) {
                int eq = spec.indexOf('=');
                String param = eq < 0 ? spec : spec.substring(0, eq);
                String value = req.param(param);
                if (value == null || value.isEmpty()) continue;
                String op = "eq";
                String field = param;
                if (param.length() > 4 && param.startsWith("more") && Character.isUpperCase(param.charAt(4))) {
                    op = "in";
                    field = decap(param.substring(4));
                } else if (param.length() > 4 && param.startsWith("like") && Character.isUpperCase(param.charAt(4))) {
                    op = "like";
                    field = decap(param.substring(4));
                }
                if (eq >= 0) field = spec.substring(eq + 1);
                switch (op) {
                    case "in":
                        ok = matchesAny(row, field, value.split(","));
                        break;
                    case "like":
                        ok = str(row, field).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
                        break;
                    default:
                        ok = matches(row, field, value);
                }
                if (!ok) break;
            }
            if (ok) out.add(row);
        }
        return out;
    }

    /**
     * One page of rows as the app's list beans read it: {total, rows}. The page is read from
     * page/pageNum/current (from 1) and its size from limit/pageSize/size (default 20).
     */
    public static JsonObject page(List<JsonObject> rows, Request req) {
        int page = Math.max(1, req.intParam("page", req.intParam("pageNum", req.intParam("current", 1))));
        int size = req.intParam("limit", req.intParam("pageSize", req.intParam("size", 20)));
        if (size <= 0) size = 20;
        JsonArray out = new JsonArray();
        int from = (page - 1) * size;
        for (int i = from; i < rows.size() && i < from + size; i++) out.add(rows.get(i).deepCopy());
        JsonObject result = new JsonObject();
        result.addProperty("total", rows.size());
        result.add("rows", out);
        return result;
    }

    /** Appends a row and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /** Merges changes into every row whose field equals value; returns the first such row or null. */
    public synchronized JsonObject update(String table, String field, Object value, JsonObject changes) {
        JsonObject first = null;
        for (JsonObject row : table(table)) {
            if (!matches(row, field, String.valueOf(value))) continue;
            for (Map.Entry<String, JsonElement> e : changes.entrySet()) row.add(e.getKey(), e.getValue().deepCopy());
            if (first == null) first = row;
        }
        return first;
    }

    /** Removes the rows whose field equals value; returns how many. */
    public synchronized int delete(String table, String field, Object value) {
        List<JsonObject> rows = table(table);
        int before = rows.size();
        rows.removeIf(row -> matches(row, field, String.valueOf(value)));
        return before - rows.size();
    }

    /** A new id, unique in this store: prefix + number. */
    public synchronized String nextId(String prefix) {
        return prefix + (++sequence);
    }

    // ---- field helpers ----

    /** The row; when there is none, the request fails with this message (400). */
    static JsonObject must(JsonObject row, String message) {
        if (row == null) throw new ApiError(400, message);
        return row;
    }

    /** A field as text ("" when absent or null). */
    public static String str(JsonObject row, String field) {
        JsonElement e = row.get(field);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as a number (0 when absent or not numeric). */
    public static double num(JsonObject row, String field) {
        try {
            String s = str(row, field);
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean bool(JsonObject row, String field) {
        return "true".equalsIgnoreCase(str(row, field));
    }

    /** The field equals value, or the field is an array holding value (numbers compare by value). */
    public static boolean matches(JsonObject row, String field, String value) {
        JsonElement e = row.get(field);
        if (e == null || e.isJsonNull()) return false;
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.isJsonPrimitive() && same(item.getAsString(), value)) return true;
            }
            return false;
        }
        return e.isJsonPrimitive() && same(e.getAsString(), value);
    }

    public static boolean matchesAny(JsonObject row, String field, String[] values) {
        for (String v : values) {
            if (matches(row, field, v.trim())) return true;
        }
        return false;
    }

    private static boolean same(String a, String b) {
        if (a.equals(b)) return true;
        if (a.isEmpty() || b.isEmpty() || !numeric(a.charAt(0)) || !numeric(b.charAt(0))) return false;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean numeric(char c) {
        return (c >= '0' && c <= '9') || c == '-';
    }

    private static String decap(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }
}
