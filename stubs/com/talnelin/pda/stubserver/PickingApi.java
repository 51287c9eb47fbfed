/*
 * Part of the stand-in for the warehouse server (the real one cannot be reached here): see StubServer.
 * Picking endpoints of ApiService (api/wavePicking/...).
 */
package com.talnelin.pda.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Tables: pickTasks (seed), userPointPicks {userId, pickId}: the pick tasks a user left half done
 * on the device (saved by addUserPointPick, read back on the home screen once finished).
 */
final class PickingApi {
    private PickingApi() {
    }

    static void register(StubServer server) {
        server.get("api/wavePicking/pickTask/getUserFinishPointPick", PickingApi::finishedPointPicks);
        server.post("api/wavePicking/pickTask/addUserPointPick", PickingApi::addPointPick);
        server.post("api/wavePicking/pickTask/deleteUserPointPick", PickingApi::deletePointPicks);
    }

    private static String userId(Request req, Store s) {
        JsonObject user = AuthApi.userOf(req, s);
        if (user == null) throw new ApiError(401, "登录已失效，请重新登录");
        return Store.str(user, "userId");
    }

    /** The pickIds the token's user saved whose tasks are picked by now (status 2020003/2020004). */
    private static Object finishedPointPicks(Request req, Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject p : s.select("userPointPicks", "userId", userId(req, s))) {
            String pickId = Store.str(p, "pickId");
            if (!s.select("pickTasks", "pickId", pickId, "status", "2020003,2020004").isEmpty()) out.add(pickId);
        }
        return out;
    }

    private static Object addPointPick(Request req, Store s) {
        String userId = userId(req, s);
        String pickId = req.param("pickId", "");
        if (pickId.isEmpty()) throw new ApiError(400, "拣货单号不能为空");
        if (s.select("userPointPicks", "userId", userId, "pickId", pickId).isEmpty()) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("pickId", pickId);
            s.insert("userPointPicks", row);
        }
        return null;
    }

    /** {pickIdList: [...]}: forgets those saved pick tasks of the token's user. */
    private static Object deletePointPicks(Request req, Store s) {
        String userId = userId(req, s);
        JsonElement ids = req.body().get("pickIdList");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                s.table("userPointPicks").removeIf(p -> Store.matches(p, "userId", userId)
                        && Store.matches(p, "pickId", id.getAsString()));
            }
        }
        return null;
    }
}
