/*
 * Part of the stand-in for the warehouse server (the real one cannot be reached here): see StubServer.
 * Picking endpoints of ApiService (api/wavePicking/...).
 */
package com.talnelin.pda.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Tables: pickTasks (seed), userPointPicks {userId, pickId}: the pick tasks a user left half done
 * on the device (saved by addUserPointPick, read back on the home screen once finished).
 * From seed-picking.json: pickDetails (the lines of a pick task), pickContainers (pick carts,
 * currOccupyOrderId = the bound task), pickCancelOrders (orders cancelled after picking began),
 * pickReplTasks {pickId} (open replenishment that blocks a task), snStock (serial numbers in stock:
 * itemSn, itemId, warehouseId, locationName; pickId once picked); weighed picking (称重拣货): freshOrders,
 * freshOrderItems, freshItemStocks (seed), weightChecks (the weighed pieces submitted); weight labels are
 * read by ReceivingApi's freshBarcodeRules {itemSupplierId, prefix, shelfLife}.
 */
final class PickingApi {
    private PickingApi() {
    }

    static void register(StubServer server) {
        server.get("api/wavePicking/pickTask/getUserFinishPointPick", PickingApi::finishedPointPicks);
        server.post("api/wavePicking/pickTask/addUserPointPick", PickingApi::addPointPick);
        server.post("api/wavePicking/pickTask/deleteUserPointPick", PickingApi::deletePointPicks);
        server.get("api/wavePicking/pickTask/page", PickingApi::pickList);
        server.post("api/wavePicking/pickTask/checkNoReplTask", PickingApi::checkNoReplTask);
        server.post("/api/packing/pickLocation/checkPickListInfo", PickingApi::checkSnGoods);
        server.post("/api/wavePicking/pickTask/receivePick", PickingApi::receivePick);
        server.post("/api/wavePicking/pickTask/releaseReceivePick", PickingApi::releaseReceivePick);
        server.post("/api/wavePicking/pickTask/checkUserReceivePick", PickingApi::checkUserReceivePick);
        server.post("/api/wavePicking/pickTask/checkUserReceivePick2", PickingApi::checkUserReceivePick);
        server.post("api/wavePicking/pickLocation/pickAndDivideDetail", (req, s) ->
                Store.page(details(s, req.param("pickId", ""), "desc".equals(req.param("pickSequence"))), req));
        server.post("api/wavePicking/pickLocation/getSmartMergeOrder", PickingApi::mergeDetail);
        server.post("api/wavePicking/pickLocation/pickAndDivideCheckFastModel", PickingApi::checkFastModel);
        server.post("api/wavePicking/pickTask/quickSubmit", PickingApi::submit);
        server.post("api/wavePicking/pickTask/quickSubmitSmartMergeOrder", PickingApi::mergeSubmit);
        server.post("/api/packing/pickLocation/pickAndDivideDetailByItemId", PickingApi::ordersOfLine);
        server.post("api/wavePicking/snStock/getSnListNew", PickingApi::snList);
        server.post("api/wavePicking/pickTask/quickSubmitPickSn", PickingApi::submitSn);
        server.post("api/wavePicking/order/getCancelOrderInfoByPickId", (req, s) ->
                Store.page(s.select("pickCancelOrders", "pickId", req.param("pickId", "")), req));
        server.post("api/wavePicking/order/getCancelOrderInfoByPickIdList", (req, s) ->
                Store.page(s.select("pickCancelOrders", "pickId", ids(req, "pickIdList")), req));
        server.get("/api/wavePicking/pickLocation/getPickContainerList", PickingApi::freeContainers);
        server.post("/api/wavePicking/pickLocation/scanPickContainer", PickingApi::scanContainer);
        server.post("/api/wavePicking/pickLocation/receiverPickContainer", PickingApi::bindContainer);
        server.get("/api/wavePicking/pickTask/{containerCode}/getPickTaskByIdOrContainer", PickingApi::taskByIdOrContainer);
        server.post("/api/check/freshOrder/orderQueryPage", PickingApi::freshOrders);
        server.post("/api/check/freshOrderItem/selectByOrderId", PickingApi::freshOrderItems);
        server.post("/api/check/freshOrderItem/selectItemPage", PickingApi::freshOrderItemList);
        server.post("/api/wavePicking/freshItemStock/selectItemInfoByItemId", PickingApi::shelfLives);
        server.post("/api/check/order/weightCheck", PickingApi::weightCheck);
        server.post("/api/wavePicking/bcFreshBarcodePr/checkVerified", PickingApi::weightLabel);
    }

    private static JsonObject task(Store s, String pickId) {
        JsonObject t = Store.must(s.find("pickTasks", "pickId", pickId), "拣货单不存在");
        return t;
    }

    /** A list field of the body as "a,b,c" (for select). */
    private static String ids(Request req, String field) {
        JsonElement e = req.body().get(field);
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) throw new ApiError(400, "拣货单号不能为空");
        StringBuilder out = new StringBuilder();
        for (JsonElement id : e.getAsJsonArray()) out.append(out.length() == 0 ? "" : ",").append(id.getAsString());
        return out.toString();
    }

    /**
     * PickTaskDataListResponse: the warehouse's tasks filtered by morePickStatus, entityType and
     * morePolicyType (the allocation and hand-over lists also by status, splitCargoStatus,
     * moreCheckStatus, handoverOperateMark); pdaSearchInfo finds a task by pickId, container code or custReffId. Newest first.
     */
    private static Object pickList(Request req, Store s) {
        List<JsonObject> rows = Store.filter(s.select("pickTasks", "warehouseId", HomeApi.warehouseId(req),
                "splitCargoStatus", req.param("splitCargoStatus")), req,
                "morePickStatus=status", "entityType", "morePolicyType", "status", "moreCheckStatus", "handoverOperateMark");
        String key = req.param("pdaSearchInfo", "").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : rows) {
            if (key.isEmpty() || key.equals(Store.str(t, "pickId")) || key.equals(Store.str(t, "containerCode"))
                    || key.equals(Store.str(t, "custReffId"))) out.add(t);
        }
        out.sort(Comparator.comparingDouble((JsonObject t) -> Store.num(t, "createTime")).reversed());
        return Store.page(out, req);
    }

    private static Object checkNoReplTask(Request req, Store s) {
        String pickId = task(s, req.param("pickId", "")).get("pickId").getAsString();
        if (!s.select("pickReplTasks", "pickId", pickId).isEmpty()) throw new ApiError(400, "该拣货单存在未完成的补货任务");
        return null;
    }

    /** {pickIdList, snPage}: SN lines go to the SN pick page only, and the SN page takes only tasks with SN lines. */
    private static Object checkSnGoods(Request req, Store s) {
        boolean snPage = "true".equals(req.param("snPage"));
        for (String pickId : ids(req, "pickIdList").split(",")) {
            boolean hasSn = false;
            for (JsonObject d : s.select("pickDetails", "pickId", pickId)) hasSn |= Store.bool(d, "isOutCollectSn");
            if (hasSn && !snPage) throw new ApiError(400, "拣货单" + pickId + "含SN商品，请使用SN拣货");
            if (!hasSn && snPage) throw new ApiError(400, "拣货单" + pickId + "不含SN商品");
        }
        return null;
    }

    /** {pickId, pickUserId, pickUserName}: a new task goes to the user (status 2020002, workOrderType 2 = claimed, may be given back). */
    private static Object receivePick(Request req, Store s) {
        JsonObject t = task(s, req.param("pickId", ""));
        JsonObject user = Store.must(s.find("users", "userId", req.param("pickUserId", "")), "用户不存在");
        String account = Store.str(user, "account");
        if (Store.num(t, "status") != 2020001 && !account.equals(Store.str(t, "pickUser"))) throw new ApiError(400, "该拣货单已被领取");
        t.addProperty("status", 2020002);
        t.addProperty("pickUser", account);
        t.addProperty("workOrderType", 2);
        return null;
    }

    /** {pickId}: gives a claimed task back (status 2020001) while nothing of it is picked. */
    private static Object releaseReceivePick(Request req, Store s) {
        JsonObject t = task(s, req.param("pickId", ""));
        if (Store.num(t, "status") != 2020002) throw new ApiError(400, "该拣货单未被领取");
        for (JsonObject d : s.select("pickDetails", "pickId", Store.str(t, "pickId"))) {
            if (Store.num(d, "actualPickQty") > 0) throw new ApiError(400, "该拣货单已开始拣货，不可取消领取");
        }
        t.addProperty("status", 2020001);
        t.addProperty("pickUser", "");
        t.remove("workOrderType");
        return null;
    }

    /** {pickId (one, or "a,b" for merged tasks), pickUserId}: the tasks are still the user's. */
    private static Object checkUserReceivePick(Request req, Store s) {
        JsonObject user = s.find("users", "userId", req.param("pickUserId", ""));
        for (String pickId : req.param("pickId", "").split(",")) {
            String pickUser = Store.str(task(s, pickId), "pickUser");
            if (user == null || (!pickUser.isEmpty() && !pickUser.equals(Store.str(user, "account")))) {
                throw new ApiError(400, "该拣货单已分派给" + pickUser);
            }
        }
        return null;
    }

    /** The lines of a task still to pick, by location (reversed for desc), each with the task's id in pickIdList. */
    private static List<JsonObject> details(Store s, String pickId, boolean desc) {
        task(s, pickId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.select("pickDetails", "pickId", pickId)) {
            if (Store.num(d, "actualPickQty") >= Store.num(d, "expectQty")) continue;
            JsonObject row = d.deepCopy();
            JsonArray ids = new JsonArray();
            ids.add(pickId);
            row.add("pickIdList", ids);
            JsonArray lineIds = new JsonArray();
            lineIds.add(Store.str(d, "id"));
            row.add("idList", lineIds);
            out.add(row);
        }
        Comparator<JsonObject> byLocation = Comparator.comparing((JsonObject d) -> Store.str(d, "locationName"));
        out.sort(desc ? byLocation.reversed() : byLocation);
        return out;
    }

    /** {pickIdList (at most 3), pickModel}: the lines of the tasks together. */
    private static Object mergeDetail(Request req, Store s) {
        String[] pickIds = ids(req, "pickIdList").split(",");
        if (pickIds.length > 3) throw new ApiError(400, "智能合单最多不能超过3个拣货单");
        List<JsonObject> rows = new ArrayList<>();
        for (String pickId : pickIds) rows.addAll(details(s, pickId, false));
        return Store.page(rows, req);
    }

    /** ChangeModeResponse: item-only scanning is allowed when no item of the task lies in two locations. */
    private static Object checkFastModel(Request req, Store s) {
        String pickId = task(s, req.param("pickId", "")).get("pickId").getAsString();
        java.util.Map<String, String> locationOf = new java.util.HashMap<>();
        boolean fast = true;
        for (JsonObject d : s.select("pickDetails", "pickId", pickId)) {
            String old = locationOf.put(Store.str(d, "barCode"), Store.str(d, "locationName"));
            if (old != null && !old.equals(Store.str(d, "locationName"))) fast = false;
        }
        JsonObject out = new JsonObject();
        out.addProperty("fastModel", fast);
        return out;
    }

    /**
     * {pickId, operUserId, pickModel, pickSubmitItemDTOList: [{id, quantity}]}: books the picked
     * quantities on the lines. A finished task answers 201. When every line is full the task is
     * picked (2020004); a partial submit ends it with difference (2020003), except in pick model 2
     * (by goods), where lines are sent one by one and the task stays in picking.
     */
    private static Object submit(Request req, Store s) {
        JsonObject t = task(s, req.param("pickId", ""));
        if (Store.num(t, "status") == 2020003 || Store.num(t, "status") == 2020004) throw new ApiError(201, "本次拣货任务已完成");
        JsonElement items = req.body().get("pickSubmitItemDTOList");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) throw new ApiError(400, "提交的拣货明细不能为空");
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject d = s.find("pickDetails", "id", Store.str(item, "id"));
            if (d == null || !Store.matches(d, "pickId", Store.str(t, "pickId"))) throw new ApiError(400, "拣货明细不存在");
            double qty = Store.num(item, "quantity");
            // a line merged on the device (same barCode, location and lot) comes back under its first id
            List<JsonObject> same = new ArrayList<>();
            same.add(d);
            if (qty > Store.num(d, "expectQty")) {
                for (JsonObject o : s.select("pickDetails", "pickId", Store.str(t, "pickId"), "barCode", Store.str(d, "barCode"))) {
                    if (o != d && Store.str(o, "locationName").equals(Store.str(d, "locationName"))
                            && Store.str(o, "lotNumber").equals(Store.str(d, "lotNumber"))) same.add(o);
                }
            }
            book(same, qty);
        }
        finish(req, s, t);
        return true; // the app's success callbacks take a non-null data
    }

    /** Spreads a picked quantity over lines in order, each up to its expectQty. */
    private static void book(List<JsonObject> lines, double qty) {
        double room = 0;
        for (JsonObject o : lines) room += Store.num(o, "expectQty");
        if (qty > room) throw new ApiError(400, Store.str(lines.get(0), "itemCode") + "拣货数量超过应拣数量");
        for (JsonObject o : lines) {
            int q = (int) Math.min(qty, Store.num(o, "expectQty"));
            o.addProperty("actualPickQty", q);
            qty -= q;
        }
    }

    /** The task's status after a submit (see submit). */
    private static void finish(Request req, Store s, JsonObject t) {
        boolean full = true;
        for (JsonObject d : s.select("pickDetails", "pickId", Store.str(t, "pickId"))) {
            full &= Store.num(d, "actualPickQty") >= Store.num(d, "expectQty");
        }
        JsonObject user = s.find("users", "userId", req.param("operUserId", ""));
        if (user != null) t.addProperty("pickUser", Store.str(user, "account"));
        if (full) t.addProperty("status", 2020004);
        else if (!"2".equals(req.param("pickModel"))) t.addProperty("status", 2020003);
        else t.addProperty("status", 2020002);
    }

    /**
     * {pickIdList, operUserId, pickModel, pickSubmitItemDTOList: [{idList, quantity}]}: merged tasks;
     * each row's quantity is spread over the lines of its idList, then each task is closed as in submit.
     * PickTaskSubmitDataResponse: successList = the tasks booked.
     */
    private static Object mergeSubmit(Request req, Store s) {
        List<JsonObject> tasks = new ArrayList<>();
        for (String pickId : ids(req, "pickIdList").split(",")) tasks.add(task(s, pickId));
        JsonElement items = req.body().get("pickSubmitItemDTOList");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) throw new ApiError(400, "提交的拣货明细不能为空");
        for (JsonElement e : items.getAsJsonArray()) {
            List<JsonObject> lines = new ArrayList<>();
            JsonElement idList = e.getAsJsonObject().get("idList");
            if (idList != null && idList.isJsonArray()) {
                for (JsonElement id : idList.getAsJsonArray()) {
                    JsonObject d = s.find("pickDetails", "id", id.getAsString());
                    if (d != null) lines.add(d);
                }
            }
            if (lines.isEmpty()) throw new ApiError(400, "拣货明细不存在");
            book(lines, Store.num(e.getAsJsonObject(), "quantity"));
        }
        JsonArray done = new JsonArray();
        for (JsonObject t : tasks) {
            finish(req, s, t);
            done.add(Store.str(t, "pickId"));
        }
        JsonObject out = new JsonObject();
        out.add("successList", done);
        out.add("failList", new JsonArray());
        return out;
    }

    /** {pickId, pickLocationId = the line's id}: SnPickDetail, the line's orders each with the line's quantity to pick. */
    private static Object ordersOfLine(Request req, Store s) {
        JsonObject d = s.find("pickDetails", "id", req.param("pickLocationId", ""));
        if (d == null || !Store.matches(d, "pickId", req.param("pickId", ""))) throw new ApiError(400, "拣货明细不存在");
        List<JsonObject> rows = new ArrayList<>();
        JsonElement orders = d.get("orderList");
        if (orders != null && orders.isJsonArray()) {
            for (JsonElement o : orders.getAsJsonArray()) {
                JsonObject row = o.getAsJsonObject().deepCopy();
                row.addProperty("expectQty", Store.num(d, "expectQty") - Store.num(d, "actualPickQty"));
                row.addProperty("pickQty", 0);
                rows.add(row);
            }
        }
        return Store.page(rows, req);
    }

    /** {itemSn, warehouseId, itemIds, locationName}: GoodsSNInfo list, the unpicked serial number of those items there. */
    private static Object snList(Request req, Store s) {
        JsonElement itemIds = req.body().get("itemIds");
        JsonArray out = new JsonArray();
        for (JsonObject sn : s.select("snStock", "itemSn", req.param("itemSn", ""), "warehouseId", req.param("warehouseId", ""),
                "locationName", req.param("locationName", ""), "pickId", "")) {
            if (itemIds != null && itemIds.isJsonArray() && itemIds.getAsJsonArray().contains(sn.get("itemId"))) out.add(sn.deepCopy());
        }
        return out;
    }

    /** As quickSubmit, plus pickSubmitItemSnDTOList: [{itemSn}], the serial numbers picked for the task. */
    private static Object submitSn(Request req, Store s) {
        submit(req, s);
        JsonElement sns = req.body().get("pickSubmitItemSnDTOList");
        if (sns != null && sns.isJsonArray()) {
            for (JsonElement e : sns.getAsJsonArray()) {
                JsonObject sn = s.find("snStock", "itemSn", Store.str(e.getAsJsonObject(), "itemSn"));
                if (sn != null) sn.addProperty("pickId", req.param("pickId", ""));
            }
        }
        return true;
    }

    /**
     * WeightPickListResponse: fresh (weighed) B2B orders of the request's warehouse, filtered by moreStatus,
     * orderId and crtTimeStart/crtTimeEnd ("yyyy-MM-dd HH:mm:ss"). Table freshOrders (WeightPickBean fields).
     */
    private static Object freshOrders(Request req, Store s) {
        String start = req.param("crtTimeStart", ""), end = req.param("crtTimeEnd", "");
        String orderId = req.param("orderId", "").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : s.select("freshOrders", "warehouseId", HomeApi.warehouseId(req), "status", req.param("moreStatus"))) {
            String t = Store.str(o, "crtTime");
            if (!orderId.isEmpty() && !orderId.equals(Store.str(o, "orderId"))) continue;
            if ((!start.isEmpty() && t.compareTo(start) < 0) || (!end.isEmpty() && t.compareTo(end) > 0)) continue;
            out.add(o);
        }
        return Store.page(out, req);
    }

    /** {orderId}: WeightPickDetailResponse, the order's lines (table freshOrderItems, WeightPickDetailBean fields). */
    private static Object freshOrderItems(Request req, Store s) {
        return Store.page(s.select("freshOrderItems", "orderId", req.param("orderId", "")), req);
    }

    /** {orderId}: the order's lines as a plain list (WeightPickBean fields). */
    private static Object freshOrderItemList(Request req, Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject o : s.select("freshOrderItems", "orderId", req.param("orderId", ""))) out.add(o.deepCopy());
        return out;
    }

    /** {customerId, itemId}: ShelfLifeItem list, the item's stock batches (table freshItemStocks). */
    private static Object shelfLives(Request req, Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject o : s.select("freshItemStocks", "customerId", req.param("customerId", ""), "itemId", req.param("itemId", ""))) {
            out.add(o.deepCopy());
        }
        return out;
    }

    /**
     * {customerId, itemSupplierId, barcode, warehouseId}: WeightPickScanResponse, a weighed piece's label read by
     * its supplier's rule as weighed receiving reads it (freshBarcodeRules): weight and production date, with the
     * rule's shelfLife (days) as validityPeriod; the expiry is left to the app. A label off the rule is refused.
     */
    private static Object weightLabel(Request req, Store s) {
        JsonObject out = (JsonObject) ReceivingApi.readFreshLabel(req, s);
        if (!out.has("productDate")) throw new ApiError(400, "条码" + req.param("barcode", "") + "不符合称重条码规则");
        out.remove("expireDate");
        JsonObject rule = s.select("freshBarcodeRules", "itemSupplierId", req.param("itemSupplierId", "")).get(0);
        out.addProperty("validityPeriod", (int) Store.num(rule, "shelfLife"));
        return out;
    }

    /**
     * [WeightPickSubmitBean]: one row per weighed piece, kept in weightChecks; each line's pickQty
     * counts its pieces and the order is picked (2010007).
     */
    private static Object weightCheck(Request req, Store s) {
        JsonArray rows = req.bodyArray();
        if (rows.size() == 0) throw new ApiError(400, "提交的称重明细不能为空");
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject line = Store.must(s.find("freshOrderItems", "id", Store.str(row, "orderItemId")), "出库单明细不存在");
            line.addProperty("pickQty", (int) Store.num(line, "pickQty") + 1);
            s.insert("weightChecks", row.deepCopy());
            JsonObject order = s.find("freshOrders", "orderId", Store.str(row, "orderId"));
            if (order != null) order.addProperty("status", 2010007);
        }
        return true;
    }

    /** PickContainerListResponse: the free carts of the request's warehouse. */
    private static Object freeContainers(Request req, Store s) {
        List<JsonObject> free = s.select("pickContainers", "warehouseId", HomeApi.warehouseId(req), "currOccupyOrderId", "");
        return Store.page(free, req);
    }

    private static JsonObject container(Request req, Store s) {
        String code = req.param("containerCode", "").trim();
        if (code.isEmpty()) throw new ApiError(400, "拣货容器号不能为空");
        JsonObject c = Store.must(s.find("pickContainers", "containerCode", code), "拣货容器" + code + "不存在");
        return c;
    }

    /** {containerCode}: a cart that is free (or bound to the task in currOccupyOrderId, if sent). */
    private static Object scanContainer(Request req, Store s) {
        JsonObject c = container(req, s);
        String occupied = Store.str(c, "currOccupyOrderId");
        if (!occupied.isEmpty() && !occupied.equals(req.param("currOccupyOrderId", ""))) {
            throw new ApiError(400, "拣货容器已被拣货单" + occupied + "占用");
        }
        return c.deepCopy();
    }

    /** {containerCode, currOccupyOrderId, workModel}: binds the cart to the task (a task keeps one cart). */
    private static Object bindContainer(Request req, Store s) {
        scanContainer(req, s);
        JsonObject c = container(req, s);
        JsonObject t = task(s, req.param("currOccupyOrderId", ""));
        for (JsonObject old : s.select("pickContainers", "currOccupyOrderId", Store.str(t, "pickId"))) old.addProperty("currOccupyOrderId", "");
        c.addProperty("currOccupyOrderId", Store.str(t, "pickId"));
        t.addProperty("containerCode", Store.str(c, "containerCode"));
        return null;
    }

    /** PickSearchResponse: the task with this pickId or bound to this cart. */
    private static Object taskByIdOrContainer(Request req, Store s) {
        String code = req.param("containerCode", "");
        JsonObject t = s.find("pickTasks", "pickId", code);
        if (t == null && !code.isEmpty()) t = s.find("pickTasks", "containerCode", code);
        if (t == null) throw new ApiError(400, "未查询到拣货单");
        JsonObject out = t.deepCopy();
        out.addProperty("updUserName", Store.str(t, "pickUser"));
        return out;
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
