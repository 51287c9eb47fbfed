/*
 * Part of the stand-in for the warehouse server (the real one cannot be reached here): see StubServer.
 * Returns endpoints of ApiService: the unpacking of a return parcel (退货拆包; its list is ReceivingApi's
 * receipt page, orderType THRK), return express entry (退货录入)
 * and its history, and the return-to-location tasks (返库任务).
 */
package com.talnelin.pda.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;


/**
 * Tables read: items, returnItems, customers, returnLocations (seed);
 * changed: returnExpresses, returnTasks, returnUnpacks, containerReturnLines (task lines bound to a container by a
 * user; submitted once their return location is given).
 */
final class ReturnsApi {
    private ReturnsApi() {
    }

    static void register(StubServer server) {
        server.get("/api/inbound/receipt/getItemInfo2Pda", ReturnsApi::itemInfo);
        server.post("/api/inbound/unpackTemporaryStorage/returnUnpack/complete", ReturnsApi::completeUnpack);
        server.get("/api/admin/customer/listCustomersByWarehouseId", (req, s) -> s.all("customers"));
        server.post("/api/inbound/returnExpress", ReturnsApi::returnExpress);
        server.post("/api/inbound/returnExpress/deleteByExpressCode", ReturnsApi::deleteExpress);
        server.get("/api/inbound/returnExpress/page", ReturnsApi::expressPage);
        server.get("api/wms/returnLocation/pageForPDA", ReturnsApi::returnTasks);
        server.post("api/wms/location/returnLocationContainer", (req, s) ->
                s.select("returnLocations", "warehouseId", HomeApi.warehouseId(req), "normalFlag", req.param("normalFlag")));
        server.post("api/wms/location/scanReturnLocation", ReturnsApi::scanReturnLocation);
        server.post("api/wms/returnLocation/submitForPDA", ReturnsApi::submitReturn);
        server.post("api/wms/returnLocation/submitForPdaBindContainer", ReturnsApi::bindContainer);
        server.post("api/wms/returnLocation/getNotReturnLocationListByContainer", (req, s) -> merged(req, s, false));
        server.post("api/wms/returnLocation/getNotReturnLocationDetailByContainer", (req, s) -> lines(req, s, false));
        server.post("api/wms/returnLocation/submitContainerForPDA", ReturnsApi::submitContainer);
        server.post("api/wms/returnLocation/getUserContainerReturnLocationList", (req, s) -> merged(req, s, true));
        server.post("api/wms/returnLocation/getUserContainerReturnLocationDetail", (req, s) -> lines(req, s, true));
    }

    /**
     * ReturnGoodsBean for a scanned item barcode or item code: the matching items of all owners
     * (items, and returnItems kept for returns) and their owners.
     */
    private static Object itemInfo(Request req, Store s) {
        String keyword = req.param("keyword", "");
        JsonArray items = new JsonArray();
        JsonArray customers = new JsonArray();
        List<String> customerIds = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(s.all("items"));
        all.addAll(s.all("returnItems"));
        for (JsonObject i : all) {
            if (keyword.isEmpty() || !(keyword.equals(Store.str(i, "barCode")) || keyword.equals(Store.str(i, "itemCode")))) continue;
            JsonObject dto = new JsonObject();
            for (String f : new String[]{"customerCode", "customerId", "customerName", "itemCode", "itemId", "itemName", "tenantId", "barCode"}) {
                dto.addProperty(f, Store.str(i, f));
            }
            dto.addProperty("itemType", "ZP");
            dto.addProperty("num", 1);
            items.add(dto);
            if (!customerIds.contains(Store.str(i, "customerId"))) {
                customerIds.add(Store.str(i, "customerId"));
                JsonObject c = new JsonObject();
                for (String f : new String[]{"tenantId", "customerId", "customerCode", "customerName"}) c.addProperty(f, Store.str(i, f));
                customers.add(c);
            }
        }
        if (items.size() == 0) throw new ApiError(400, "商品" + keyword + "不存在");
        JsonObject out = new JsonObject();
        out.addProperty("barcode", keyword);
        out.add("customerItemDTOList", items);
        out.add("returnCustomerDTOList", customers);
        return out;
    }

    /** RequestReturnBean: keeps the unpacked parcel; answers a ReturnBean with its item codes. */
    private static Object completeUnpack(Request req, Store s) {
        JsonObject body = req.body();
        if (!body.has("returnUnpackDetailVOList") || body.getAsJsonArray("returnUnpackDetailVOList").size() == 0) {
            throw new ApiError(400, "请先扫描商品");
        }
        JsonObject row = body.deepCopy();
        row.addProperty("endOperationCrtTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.insert("returnUnpacks", row);
        JsonArray codes = new JsonArray();
        for (com.google.gson.JsonElement d : body.getAsJsonArray("returnUnpackDetailVOList")) {
            codes.add(Store.str(d.getAsJsonObject(), "itemCode"));
        }
        JsonObject out = new JsonObject();
        out.add("itemCodes", codes);
        out.addProperty("expressCode", Store.str(row, "expressCode"));
        out.addProperty("customerId", Store.str(row, "customerId"));
        out.addProperty("endOperationCrtTime", Store.str(row, "endOperationCrtTime"));
        return out;
    }

    /** ReturnEntryResponse: enters an express code; a code already entered is 6501 unless optType is addOrUpdate. */
    private static Object returnExpress(Request req, Store s) {
        String code = req.param("expressCode", "");
        if (code.isEmpty()) throw new ApiError(400, "物流单号不能为空");
        JsonObject user = AuthApi.userOf(req, s);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject row = s.find("returnExpresses", "expressCode", code);
        if (row != null && !"addOrUpdate".equals(req.param("optType"))) {
            throw new ApiError(6501, "物流单号" + code + "已录入，是否更新");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("expressCode", code);
            row.addProperty("crtTime", now);
            s.insert("returnExpresses", row);
        }
        String wh = HomeApi.warehouseId(req);
        JsonObject warehouse = wh == null ? null : s.find("warehouses", "warehouseId", wh);
        JsonObject customer = s.find("customers", "customerId", req.param("customerId", ""));
        row.addProperty("crtUserId", user == null ? "" : Store.str(user, "userId"));
        row.addProperty("crtUserName", user == null ? "" : Store.str(user, "userName"));
        row.addProperty("warehouseId", wh == null ? "" : wh);
        row.addProperty("warehouseName", warehouse == null ? "" : Store.str(warehouse, "warehouseName"));
        row.addProperty("warehouseCode", warehouse == null ? "" : Store.str(warehouse, "warehouseCode"));
        row.addProperty("customerCode", customer == null ? "" : Store.str(customer, "customerCode"));
        row.addProperty("customerName", customer == null ? "" : Store.str(customer, "customerName"));
        row.addProperty("updTime", now);
        return row.deepCopy();
    }

    private static Object deleteExpress(Request req, Store s) {
        if (s.delete("returnExpresses", "expressCode", req.param("expressCode", "")) == 0) {
            throw new ApiError(400, "物流单号不存在");
        }
        return null;
    }

    /** HistoryReturnEnterResponse: the user's entries created, or else updated, inside the given time windows. */
    private static Object expressPage(Request req, Store s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.filter("returnExpresses", req, "crtUserId")) {
            if (within(Store.str(r, "crtTime"), req.param("startCrtTime"), req.param("endCrtTime"))
                    || within(Store.str(r, "updTime"), req.param("orStartUpdTime"), req.param("orEndUpdTime"))) out.add(r);
        }
        return Store.page(out, req);
    }

    private static boolean within(String time, String from, String to) {
        return (from == null || time.compareTo(from) >= 0) && (to == null || time.compareTo(to) <= 0);
    }

    /** ReturnBeanResponse page of the warehouse's tasks; flag 1 searches the item barcode, 2 the express code. */
    private static Object returnTasks(Request req, Store s) {
        String keyword = req.param("keyword", "");
        String field = "1".equals(req.param("flag")) ? "barCode" : "expressCode";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : s.select("returnTasks", "warehouseId", HomeApi.warehouseId(req))) {
            if (keyword.isEmpty() || keyword.equals(Store.str(t, field))) rows.add(t);
        }
        return Store.page(rows, req);
    }

    private static Object scanReturnLocation(Request req, Store s) {
        List<JsonObject> hit = s.select("returnLocations", "warehouseId", req.param("warehouseId"),
                "normalFlag", req.param("normalFlag"), "locationName", req.param("locationName", ""));
        if (hit.isEmpty()) throw new ApiError(400, "库位" + req.param("locationName", "") + "不是返库库位");
        return hit;
    }

    /** {id, thisQuantity, toLocationName}: adds the quantity to the task, at most up to its expected quantity. */
    private static Object submitReturn(Request req, Store s) {
        JsonObject task = Store.must(s.find("returnTasks", "id", req.param("id", "")), "返库任务不存在");
        int qty = req.intParam("thisQuantity", 0);
        int done = (int) Store.num(task, "actualQuantity");
        int expected = (int) Store.num(task, "expectedQuantity");
        if (qty <= 0 || done + qty > expected) throw new ApiError(400, "返库数量超出");
        String location = req.param("toLocationName", "");
        if (s.select("returnLocations", "warehouseId", Store.str(task, "warehouseId"), "normalFlag",
                Store.str(task, "normalFlag"), "locationName", location).isEmpty()) throw new ApiError(400, "库位不存在");
        task.addProperty("actualQuantity", done + qty);
        task.addProperty("toLocationName", location);
        task.addProperty("status", done + qty == expected ? 2 : 1);
        return new JsonArray();
    }

    /** [{id, containerCode, thisQuantity}]: binds part of each task's open quantity to the container. */
    private static Object bindContainer(Request req, Store s) {
        JsonObject user = AuthApi.userOf(req, s);
        JsonObject out = new JsonObject();
        for (com.google.gson.JsonElement e : req.bodyArray()) {
            JsonObject b = e.getAsJsonObject();
            String container = Store.str(b, "containerCode");
            JsonObject task = s.find("returnTasks", "id", Store.str(b, "id"));
            if (container.isEmpty()) throw new ApiError(400, "容器编码不能为空");
            if (task == null) throw new ApiError(400, "返库任务不存在");
            int qty = (int) Store.num(b, "thisQuantity");
            int open = (int) (Store.num(task, "expectedQuantity") - Store.num(task, "actualQuantity"));
            for (JsonObject l : s.select("containerReturnLines", "taskId", Store.str(task, "id"), "submitted", "false")) {
                open -= (int) Store.num(l, "thisQuantity");
            }
            if (qty <= 0 || qty > open) throw new ApiError(400, "绑定数量超出可返库数量");
            JsonObject line = new JsonObject();
            line.addProperty("id", s.nextId("CRL"));
            line.addProperty("taskId", Store.str(task, "id"));
            line.addProperty("containerCode", container);
            line.addProperty("userId", user == null ? "" : Store.str(user, "userId"));
            line.addProperty("thisQuantity", qty);
            line.addProperty("toLocationName", "");
            line.addProperty("submitted", false);
            s.insert("containerReturnLines", line);
            out.addProperty("id", Store.str(line, "id"));
            out.addProperty("containerCode", container);
        }
        return out;
    }

    /** The user's lines in a container, submitted or not, each with its task's fields. */
    private static List<JsonObject> containerLines(Request req, Store s, String container, boolean submitted) {
        JsonObject user = AuthApi.userOf(req, s);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : s.select("containerReturnLines", "containerCode", container,
                "userId", user == null ? "" : Store.str(user, "userId"), "submitted", String.valueOf(submitted))) {
            JsonObject row = s.find("returnTasks", "id", Store.str(l, "taskId")).deepCopy();
            row.addProperty("id", Store.str(l, "id"));
            row.addProperty("containerCode", container);
            row.addProperty("thisQuantity", Store.num(l, "thisQuantity"));
            row.addProperty("toLocationName", Store.str(l, "toLocationName"));
            if (submitted) row.addProperty("actualQuantity", Store.num(l, "thisQuantity"));
            row.addProperty("uniqueKey", Store.str(row, "itemId") + "|" + Store.str(row, "normalFlag"));
            out.add(row);
        }
        return out;
    }

    /** ReturnMergeBean list: the container's lines merged by item, normalFlag and return location. */
    private static Object merged(Request req, Store s, boolean submitted) {
        String container = req.param("containerCode", "");
        if (container.isEmpty()) throw new ApiError(400, "容器编码不能为空");
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject l : containerLines(req, s, container, submitted)) {
            JsonObject g = null;
            for (JsonObject x : groups) {
                if (Store.str(x, "uniqueKey").equals(Store.str(l, "uniqueKey"))
                        && Store.str(x, "toLocationName").equals(Store.str(l, "toLocationName"))) g = x;
            }
            if (g == null) {
                g = new JsonObject();
                for (String f : new String[]{"containerCode", "itemId", "itemCode", "itemName", "normalFlag", "toLocationName", "uniqueKey"}) {
                    g.addProperty(f, Store.str(l, f));
                }
                g.addProperty("toLocationId", "");
                g.add("orderDetail", new JsonArray());
                groups.add(g);
            }
            JsonObject task = s.find("returnTasks", "id", Store.str(s.find("containerReturnLines", "id", Store.str(l, "id")), "taskId"));
            g.addProperty("totalExpectedQuantity", Store.num(g, "totalExpectedQuantity") + Store.num(task, "expectedQuantity"));
            g.addProperty("totalActualQuantity", Store.num(g, "totalActualQuantity")
                    + (submitted ? Store.num(l, "thisQuantity") : Store.num(task, "actualQuantity")));
            g.addProperty("totalThisQuantity", Store.num(g, "totalThisQuantity") + Store.num(l, "thisQuantity"));
        }
        return groups;
    }

    /** DataBean list: the container's lines of each asked item, normalFlag and return location. */
    private static Object lines(Request req, Store s, boolean submitted) {
        JsonArray out = new JsonArray();
        for (com.google.gson.JsonElement e : req.bodyArray()) {
            JsonObject q = e.getAsJsonObject();
            for (JsonObject l : containerLines(req, s, Store.str(q, "containerCode"), submitted)) {
                if (Store.str(l, "itemId").equals(Store.str(q, "itemId")) && Store.str(l, "normalFlag").equals(Store.str(q, "normalFlag"))
                        && Store.str(l, "toLocationName").equals(Store.str(q, "toLocationName"))) out.add(l);
            }
        }
        return out;
    }

    /** [{id, thisQuantity, toLocationName}]: returns each bound line to its location; all lines need a return location. */
    private static Object submitContainer(Request req, Store s) {
        List<JsonObject> todo = new ArrayList<>();
        for (com.google.gson.JsonElement e : req.bodyArray()) {
            JsonObject d = e.getAsJsonObject();
            JsonObject line = s.find("containerReturnLines", "id", Store.str(d, "id"));
            if (line == null || Store.bool(line, "submitted")) throw new ApiError(400, "返库明细不存在或已提交");
            JsonObject task = s.find("returnTasks", "id", Store.str(line, "taskId"));
            String location = Store.str(d, "toLocationName");
            if (location.isEmpty()) throw new ApiError(400, "请扫描返库库位");
            if (s.select("returnLocations", "warehouseId", Store.str(task, "warehouseId"), "normalFlag",
                    Store.str(task, "normalFlag"), "locationName", location).isEmpty()) {
                throw new ApiError(400, "库位" + location + "不是返库库位");
            }
            todo.add(d);
        }
        for (JsonObject d : todo) {
            JsonObject line = s.find("containerReturnLines", "id", Store.str(d, "id"));
            JsonObject task = s.find("returnTasks", "id", Store.str(line, "taskId"));
            int done = (int) (Store.num(task, "actualQuantity") + Store.num(line, "thisQuantity"));
            line.addProperty("submitted", true);
            line.addProperty("toLocationName", Store.str(d, "toLocationName"));
            task.addProperty("actualQuantity", done);
            task.addProperty("status", done >= Store.num(task, "expectedQuantity") ? 2 : 1);
        }
        return new JsonArray();
    }
}
