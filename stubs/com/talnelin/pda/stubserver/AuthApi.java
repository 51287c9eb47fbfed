/*
 * Part of the stand-in for the warehouse server (the real one cannot be reached here): see StubServer.
 * Login page endpoints of ApiService (api/auth/oauth/...).
 */
package com.talnelin.pda.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Login (checked against the seeded users; the app sends the lower-case hex SHA-256 of the
 * password), the captcha that is required after MAX_FAILURES wrong tries for an account, and the
 * login report. Tables: users, menuClassifies, menus (seed); tokens, captchas, loginFailures,
 * collectInterfaces (filled at run time).
 */
final class AuthApi {
    /** Wrong account or password. */
    static final int BAD_CREDENTIALS = 5001;
    /** A captcha is required (LoginFragment then calls getImageCode). */
    static final int CAPTCHA_REQUIRED = 5003;
    static final int MAX_FAILURES = 3;

    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthApi() {
    }

    static void register(StubServer server) {
        server.post("api/auth/oauth/token", AuthApi::login);
        server.get("api/auth/oauth/captcha", AuthApi::captcha);
        server.post("api/auth/oauth/collectInterfaceDirect", (req, s) -> {
            s.insert("collectInterfaces", req.body());
            return null;
        });
    }

    /** The user row of the request's token, or null. */
    static JsonObject userOf(Request req, Store s) {
        String token = req.token();
        if (token == null || token.isEmpty()) return null;
        JsonObject t = s.find("tokens", "accessToken", token);
        return t == null ? null : s.find("users", "userId", Store.str(t, "userId"));
    }

    private static Object login(Request req, Store s) {
        if (!"password".equals(req.param("grant_type", "password"))) {
            throw new ApiError(400, "不支持的授权类型");
        }
        String account = req.param("username", "").trim();
        JsonObject failures = s.find("loginFailures", "account", account);
        if (failures != null && Store.num(failures, "count") >= MAX_FAILURES) {
            String key = req.param("key", "");
            String code = req.param("code", "");
            if (key.isEmpty() || code.isEmpty()) throw new ApiError(CAPTCHA_REQUIRED, "请输入验证码");
            JsonObject captcha = s.find("captchas", "key", key);
            s.delete("captchas", "key", key); // each captcha answers once
            if (captcha == null || !code.trim().equalsIgnoreCase(Store.str(captcha, "code"))) {
                throw new ApiError(CAPTCHA_REQUIRED, "验证码错误");
            }
        }
        JsonObject user = s.find("users", "account", account);
        if (user == null || !req.param("password", "").equalsIgnoreCase(Store.str(user, "password"))) {
            if (failures == null) {
                failures = new JsonObject();
                failures.addProperty("account", account);
                failures.addProperty("count", 0);
                s.insert("loginFailures", failures);
            }
            failures.addProperty("count", (int) Store.num(failures, "count") + 1);
            throw new ApiError(BAD_CREDENTIALS, "用户名或密码错误");
        }
        s.delete("loginFailures", "account", account);

        long now = System.currentTimeMillis();
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("refreshToken", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("userId", Store.str(user, "userId"));
        token.addProperty("loginTime", now);
        s.insert("tokens", token);
        return userView(s, user, token);
    }

    /** The User bean (data/model/bean/User.kt) of a user row: its fields minus the password, plus token and menu. */
    private static JsonObject userView(Store s, JsonObject user, JsonObject token) {
        JsonObject out = new JsonObject();
        // User's Parcel reader asserts these strings non-null
        for (String f : new String[]{"depart", "departName", "userName", "userId", "tenant"}) {
            out.addProperty(f, Store.str(user, f));
        }
        for (String f : user.keySet()) {
            if (!f.equals("password") && !f.equals("pdaMenus") && !f.equals("warehouseIds")) {
                out.add(f, user.get(f).deepCopy());
            }
        }
        out.addProperty("account", Store.str(user, "account"));
        out.addProperty("sub", Store.str(user, "account"));
        out.addProperty("paw", "");
        out.add("loginTime", token.get("loginTime"));
        out.addProperty("accessToken", Store.str(token, "accessToken"));
        out.addProperty("refreshToken", Store.str(token, "refreshToken"));
        if (!out.has("groupNames")) out.add("groupNames", new JsonArray());
        if (!out.has("authorities")) out.add("authorities", new JsonArray());
        if (!out.has("operationConfig")) out.add("operationConfig", new JsonObject());
        out.add("pdaAuthorities", menuOf(s, user));
        return out;
    }

    /** pdaAuthorities: the classifies (MenuClassifyResponse) holding the user's pdaMenus codes, in seed order. */
    private static JsonArray menuOf(Store s, JsonObject user) {
        JsonArray classifies = new JsonArray();
        for (JsonObject c : s.all("menuClassifies")) {
            JsonArray children = new JsonArray();
            for (JsonObject m : s.select("menus", "classifyCode", Store.str(c, "classifyCode"))) {
                if (!Store.matches(user, "pdaMenus", Store.str(m, "menuCode"))) continue;
                JsonObject child = new JsonObject();
                child.addProperty("menuName", Store.str(m, "menuName"));
                child.addProperty("menuCode", Store.str(m, "menuCode"));
                child.addProperty("menuIcon", (int) Store.num(m, "menuIcon"));
                children.add(child);
            }
            if (children.size() == 0) continue;
            JsonObject classify = new JsonObject();
            classify.add("children", children);
            classify.addProperty("classifyName", Store.str(c, "classifyName"));
            classify.addProperty("classifyCode", Store.str(c, "classifyCode"));
            classifies.add(classify);
        }
        return classifies;
    }

    /** ImageAuthCodeResponse {key, image: "data:image/png;base64,..."}; key -> code kept in captchas. */
    private static Object captcha(Request req, Store s) throws IOException {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(RANDOM.nextInt(10));
        JsonObject row = new JsonObject();
        row.addProperty("key", UUID.randomUUID().toString());
        row.addProperty("code", code.toString());
        row.addProperty("createTime", System.currentTimeMillis());
        s.insert("captchas", row);
        JsonObject out = new JsonObject();
        out.addProperty("key", Store.str(row, "key"));
        out.addProperty("image", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(code.toString())));
        return out;
    }

    /** 5x7 dot glyphs for 0-9, drawn as blocks so no font is needed. */
    private static final String[] DIGITS = {
            "01110100011001110101110011000101110", "00100011000010000100001000010001110",
            "01110100010000100010001000100011111", "11111000100010000010000011000101110",
            "00010001100101010010111110001000010", "11111100001111000001000011000101110",
            "00110010001000011110100011000101110", "11111000010001000100010000100001000",
            "01110100011000101110100011000101110", "01110100011000101111000010001001100"};

    static byte[] png(String code) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int scale = 3;
        BufferedImage img = new BufferedImage(100, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2, 0xF4, 0xF7));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + RANDOM.nextInt(80), 150 + RANDOM.nextInt(80), 150 + RANDOM.nextInt(80)));
            g.drawLine(RANDOM.nextInt(100), RANDOM.nextInt(36), RANDOM.nextInt(100), RANDOM.nextInt(36));
        }
        for (int c = 0; c < code.length(); c++) {
            String glyph = DIGITS[code.charAt(c) - '0'];
            int x0 = 12 + c * 21;
            int y0 = 5 + RANDOM.nextInt(6);
            g.setColor(new Color(RANDOM.nextInt(120), RANDOM.nextInt(120), RANDOM.nextInt(120)));
            for (int i = 0; i < glyph.length(); i++) {
                if (glyph.charAt(i) == '1') g.fillRect(x0 + (i % 5) * scale, y0 + (i / 5) * scale, scale, scale);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
