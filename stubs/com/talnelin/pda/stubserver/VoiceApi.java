/*
 * Part of the stand-in for the servers the app talks to (the real ones cannot be reached here): see StubServer.
 * The voice service of the voice layer (cn.net.talnelin.voice.http.Url, base URL from the system
 * property cwms.voice.url): the speech engine token, the uploads of spoken texts and recordings, and the
 * own recognition service.
 */
package com.talnelin.pda.stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Tables read: voiceApps (seed: source → appKey); voiceTokens, voiceTexts, voiceFiles (filled at run time).
 * Replies are the voice service's own {code, msg, data} (code 0 = success), not the warehouse envelope.
 */
final class VoiceApi {
    private VoiceApi() {
    }

    static void register(StubServer server) {
        server.post("voice/token", VoiceApi::token);
        server.post("voice/uploadText", VoiceApi::uploadText);
        server.post("voice/uploadFile", VoiceApi::uploadFile);
        server.post("voice/recognize", VoiceApi::recognize);
    }

    /** {code:0, data:{appKey, token}} for a known source: a new token, kept with the user that asked. */
    private static Object token(Request req, Store s) {
        JsonObject app = s.find("voiceApps", "source", req.param("source", ""));
        if (app == null) return reply(1, "来源不存在", null);
        JsonObject row = new JsonObject();
        row.addProperty("source", req.param("source"));
        row.addProperty("userCode", req.param("userCode", ""));
        row.addProperty("token", s.nextId("VT"));
        s.insert("voiceTokens", row);
        JsonObject data = new JsonObject();
        data.addProperty("appKey", Store.str(app, "appKey"));
        data.addProperty("token", Store.str(row, "token"));
        return reply(0, "成功", data);
    }

    /** Keeps a spoken text when its sign is MD5(source + userCode + salt). */
    private static Object uploadText(Request req, Store s) {
        String source = req.param("source", "");
        String userCode = req.param("userCode", "");
        if (!md5(source + userCode + "YOUR_SIGN_SALT").equals(req.param("sign", ""))) return reply(2, "签名错误", null);
        JsonObject row = new JsonObject();
        row.addProperty("source", source);
        row.addProperty("userCode", userCode);
        row.addProperty("content", req.param("content", ""));
        s.insert("voiceTexts", row);
        return reply(0, "成功", null);
    }

    /** A recording arrives as multipart/form-data, whose parts this server does not read: it is only recorded. */
    private static Object uploadFile(Request req, Store s) {
        JsonObject row = new JsonObject();
        row.addProperty("contentType", req.header("Content-Type"));
        s.insert("voiceFiles", row);
        return reply(0, "成功", null);
    }

    /**
     * The own recognition service (SttManager): {results:[{task_content}]} for an uploaded recording. This server
     * decodes no speech, so it records the upload and answers it as a recording without words.
     */
    private static Object recognize(Request req, Store s) {
        JsonObject row = new JsonObject();
        row.addProperty("contentType", req.header("Content-Type"));
        row.addProperty("service", "recognize");
        s.insert("voiceFiles", row);
        JsonObject task = new JsonObject();
        task.addProperty("task_content", "");
        com.google.gson.JsonArray results = new com.google.gson.JsonArray();
        results.add(task);
        JsonObject out = new JsonObject();
        out.add("results", results);
        return StubServer.raw(out);
    }

    private static Object reply(int code, String msg, JsonObject data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        if (data != null) out.add("data", data);
        return StubServer.raw(out);
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
