/*
 * Part of the stand-in for the warehouse server (the real one cannot be reached here): see StubServer.
 * Main screen endpoints of ApiService ("Home Activity"): what MainActivity and HomeFragment
 * (RequestMainViewModel, RequestHomeMenuViewModel) call on start and while polling.
 */
package com.talnelin.pda.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


/**
 * Tables read: warehouses, users, pickTasks, receipts, returnTasks, appVersions, moduleConfigDefaults (seed);
 * moduleConfigs, activeLogs, collectPages, collectEvents (filled at run time).
 */
final class HomeApi {
    private HomeApi() {
    }

    static void register(StubServer server) {
        server.get("api/admin/api/v2/warehouse/wms", HomeApi::warehouses);
        server.post("api/wms/mainContrller/getNotifyMessages", HomeApi::notifyMessages);
        server.post("api/wms/mainContrller/getPendingItems", HomeApi::todo);
        server.get("api/inbound/main/getPendingItems", HomeApi::todoOfWaitShelve);
        server.get("api/report/performance/statistics/pda", HomeApi::personData);
        server.post("/api/admin/api/handheld/Info", (req, s) -> appUpdate(s, req.param("softwareVersion", ""),
                req.param("appSystem"), req.param("serverSystem")));
        server.get("/api/admin/handheldVersion/check/{versionNum}", (req, s) -> appUpdate(s, req.param("versionNum"), null, null));
        server.post("/api/admin/api/handheld/log", (req, s) -> log(s, "activeLogs", req));
        server.post("api/wms/collect/visited/webpage", (req, s) -> log(s, "collectPages", req));
        server.post("api/wms/collect/visited/element", (req, s) -> log(s, "collectEvents", req));
        server.post("/api/admin/user/updateOperationConfig", HomeApi::updateOperationConfig);
        server.post("/api/wms/wmsModuleConfig/addAndGetWmsModuleConfig", HomeApi::moduleConfig);
        // Personal settings (PersonSettingFragment): {flag} sets one flag of the token's user.
        server.post("/api/wavePicking/pickLocation/setPickContainerFlag", (req, s) -> userFlag(req, s, "pickContainerFlag"));
        server.post("/api/wavePicking/pickLocation/setPicturePickFlag", (req, s) -> userFlag(req, s, "pickPictureFlag"));
        server.post("/api/wavePicking/pickLocation/setNoBarcodePickFlag", (req, s) -> userFlag(req, s, "pickNoBarcodeFlag"));
        server.post("/api/wavePicking/pickLocation/setScanningPickFlag", (req, s) -> userFlag(req, s, "pickScanningFlag"));
        server.post("/api/wavePicking/pickLocation/setLayoutPickFlag", (req, s) -> userFlag(req, s, "pickLayoutFlag"));
        server.post("/api/inbound/receipt/setR02TTruncateFlag", (req, s) -> userFlag(req, s, "r02tTruncateFlag"));
    }

    /** Sets the token user's flag from the request's "flag" (true/false); answers true as the app expects. */
    private static Object userFlag(Request req, Store s, String field) {
        JsonObject user = AuthApi.userOf(req, s);
        if (user == null) throw new ApiError(401, "登录已失效");
        String flag = req.param("flag");
        if (!"true".equals(flag) && !"false".equals(flag)) throw new ApiError(400, "flag 不能为空");
        user.addProperty(field, Boolean.parseBoolean(flag));
        return true;
    }

    /** The warehouse a request works in: its warehouseId field, else the WarehouseId header, else null (all). */
    static String warehouseId(Request req) {
        String id = req.param("warehouseId");
        if (id == null || id.isEmpty()) id = req.header("WarehouseId");
        return id == null || id.isEmpty() ? null : id;
    }

    /** WareHouseResponse list: the warehouses of the user named by userId (else the token's user). */
    private static Object warehouses(Request req, Store s) {
        String userId = req.param("userId", "");
        JsonObject user = userId.isEmpty() || "null".equals(userId) ? AuthApi.userOf(req, s) : s.find("users", "userId", userId);
        if (user == null) throw new ApiError(400, "用户不存在");
        JsonArray out = new JsonArray();
        for (JsonObject w : s.all("warehouses")) {
            if (Store.matches(user, "warehouseIds", Store.str(w, "warehouseId"))) out.add(w.deepCopy());
        }
        return out;
    }

    /**
     * NotifyMessages: per order type, the newest task time when it is later than the request's
     * lastTimeStamp. orderType 1 = new pick tasks (pickTasks in status 2020001).
     */
    private static Object notifyMessages(Request req, Store s) {
        long since = req.longParam("lastTimeStamp", 0);
        JsonArray out = new JsonArray();
        long newest = 0;
        for (JsonObject t : s.select("pickTasks", "warehouseId", warehouseId(req), "status", "2020001")) {
            newest = Math.max(newest, (long) Store.num(t, "createTime"));
        }
        if (newest > since) {
            JsonObject m = new JsonObject();
            m.addProperty("orderType", 1);
            m.addProperty("lastTimeStamp", newest);
            m.addProperty("version", 1);
            out.add(m);
        }
        return out;
    }

    /**
     * HoneTodoResponse for the outbound tiles, counted in the warehouse's pickTasks (hand-over: the
     * hand-over list's filters) and its open returnTasks.
     */
    private static Object todo(Request req, Store s) {
        String wh = warehouseId(req);
        JsonObject out = new JsonObject();
        out.addProperty("waitPickCount", s.select("pickTasks", "warehouseId", wh, "status", "2020001,2020002").size());
        out.addProperty("waitReviewCount", s.select("pickTasks", "warehouseId", wh, "status", "2020003,2020004",
                "checkStatus", "0,1").size());
        // The return-to-location and hand-over tiles' counts.
        out.addProperty("waitReturnLocationCount", s.select("returnTasks", "warehouseId", wh, "status", "0,1").size());
        out.addProperty("notHandoverCount", s.select("pickTasks", "warehouseId", wh, "status", "2020004", "checkStatus", "3",
                "handoverOperateMark", "0", "entityType", "3", "policyType", "1").size());
        return out;
    }

    /** HoneTodoResponse for the inbound tiles, counted in the warehouse's receipts (same filters as their list screens). */
    private static Object todoOfWaitShelve(Request req, Store s) {
        String wh = warehouseId(req);
        JsonObject out = new JsonObject();
        out.addProperty("waitInWarehouseCount", s.select("receipts", "warehouseId", wh, "receiptStatus", "2000001,2000002").size());
        out.addProperty("waitShelveCount", s.select("receipts", "warehouseId", wh, "receiptStatus", "2000002,2000003",
                "shelveStatus", "2000101,2000102").size());
        return out;
    }

    /** HomePersonData: the token user's picked (pickUser) and packed (packUser) tasks in the TenantId header's tenant. */
    private static Object personData(Request req, Store s) {
        JsonObject user = AuthApi.userOf(req, s);
        String account = user == null ? null : Store.str(user, "account");
        String tenant = req.header("TenantId");
        if (tenant != null && tenant.isEmpty()) tenant = null;
        int pickOrders = 0, pickItems = 0, packOrders = 0, packItems = 0;
        if (account != null) {
            for (JsonObject t : s.select("pickTasks", "tenantId", tenant, "pickUser", account, "status", "2020003,2020004")) {
                pickOrders += (int) Store.num(t, "orderNum");
                pickItems += (int) Store.num(t, "expectQty");
            }
            for (JsonObject t : s.select("pickTasks", "tenantId", tenant, "packUser", account)) {
                packOrders += (int) Store.num(t, "orderNum");
                packItems += (int) Store.num(t, "expectQty");
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("packItemNum", packItems);
        out.addProperty("packOrderNum", packOrders);
        out.addProperty("pickOrderNum", pickOrders);
        out.addProperty("pickItemNum", pickItems);
        return out;
    }

    /**
     * UpdateAppResponse: the newest appVersions row, offered when it is newer than the client's
     * version (upgradeStatus 1 = optional, 2 = forced). A client without a readable version is not
     * offered an update.
     */
    private static Object appUpdate(Store s, String current, String appSystem, String serverSystem) {
        JsonObject latest = null;
        for (JsonObject v : s.select("appVersions", "appSystem", appSystem, "serverSystem", serverSystem)) {
            if (latest == null || compareVersions(Store.str(v, "versionNum"), Store.str(latest, "versionNum")) > 0) latest = v;
        }
        boolean update = latest != null && current != null && current.matches(".*\\d.*")
                && compareVersions(Store.str(latest, "versionNum"), current) > 0;
        JsonObject out = latest == null ? new JsonObject() : latest.deepCopy();
        out.remove("appSystem");
        out.remove("serverSystem");
        int status = update ? (int) Store.num(latest, "upgradeStatus") : 0;
        out.addProperty("isUpdate", update);
        out.addProperty("upgradeStatus", status);
        out.addProperty("forceUpgrade", status == 2);
        return out;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    /** Keeps a report body (with the time it came) in a table. */
    private static Object log(Store s, String table, Request req) {
        JsonObject row = req.body().deepCopy();
        row.addProperty("receivedAt", System.currentTimeMillis());
        s.insert(table, row);
        return null;
    }

    /** {id, operationConfig: {...}}: merges the settings into the user's operationConfig. */
    private static Object updateOperationConfig(Request req, Store s) {
        JsonObject user = Store.must(s.find("users", "userId", req.param("id", "")), "用户不存在");
        JsonElement changes = req.body().get("operationConfig");
        if (changes == null || !changes.isJsonObject()) throw new ApiError(400, "操作配置不能为空");
        if (!user.has("operationConfig") || !user.get("operationConfig").isJsonObject()) user.add("operationConfig", new JsonObject());
        JsonObject config = user.getAsJsonObject("operationConfig");
        for (String k : changes.getAsJsonObject().keySet()) config.add(k, changes.getAsJsonObject().get(k).deepCopy());
        return null;
    }

    /**
     * {moduleType, dataConfig}: saves a non-empty dataConfig for the token's user and module;
     * with an empty one, answers the saved config, else the module's default from the seed.
     */
    private static Object moduleConfig(Request req, Store s) {
        String moduleType = req.param("moduleType", "");
        JsonObject user = AuthApi.userOf(req, s);
        String userId = user == null ? "" : Store.str(user, "userId");
        JsonElement given = req.body().get("dataConfig");
        JsonObject row = null;
        for (JsonObject r : s.select("moduleConfigs", "userId", userId, "moduleType", moduleType)) row = r;
        if (given != null && given.isJsonArray() && given.getAsJsonArray().size() > 0) {
            if (row == null) row = newModuleConfig(s, userId, moduleType);
            row.add("dataConfig", given.deepCopy());
        } else if (row == null) {
            row = newModuleConfig(s, userId, moduleType);
            JsonObject def = s.find("moduleConfigDefaults", "moduleType", moduleType);
            JsonArray data = new JsonArray();
            if (def != null && def.get("dataConfig").isJsonArray()) data = def.getAsJsonArray("dataConfig").deepCopy();
            if (data.size() == 0) data.add(new JsonObject());
            row.add("dataConfig", data);
        }
        JsonObject out = new JsonObject();
        out.addProperty("moduleType", moduleType);
        out.add("dataConfig", row.get("dataConfig").deepCopy());
        return out;
    }

    private static JsonObject newModuleConfig(Store s, String userId, String moduleType) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("moduleType", moduleType);
        return s.insert("moduleConfigs", row);
    }
}
