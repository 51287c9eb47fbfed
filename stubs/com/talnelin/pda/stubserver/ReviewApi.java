/*
 * Part of the stand-in for the warehouse server (the real one cannot be reached here): see StubServer.
 * Review area endpoints of ApiService: batch review (RequestBatchRevieModel), spot check
 * (RequestHomeMenuViewModel.getSpotCheck, RequestSpotCheckViewModel), cancel-order verification
 * (CancelOrderVerificationViewModel), multiple-piece review (RequestMultipleReviewModel), the hand-over
 * lookup (RequestHandOverViewModel). The allocation and hand-over task lists are PickingApi.pickList.
 */
package com.talnelin.pda.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Tables read: pickTasks (seed.json and seed-review.json), reviewOrders (orders of a pick task with
 * their express codes), reviewGoods (batch review goods lines), multipleReviewItems (multiple-piece
 * review goods lines, packQty changed by packSubmit), barcodeRules, cancelOrders, spotCheckOrders,
 * handOverOrders, pickCancelOrders (seed-picking.json), packageMaterials, materialSuggests, sowDesks
 * (sowing walls), snStocks, sowDetails (the order lines of a pick task to allocate, by slot pickSequence);
 * written at run time: spotCheckResults, packRecords, packRegistrations; users.packScanMaterialFlag.
 */
final class ReviewApi {
    private ReviewApi() {
    }

    static void register(StubServer server) {
        server.get("api/packing/pickTask/page", ReviewApi::batchReviewList);
        server.post("api/packing/pickTask/selectExpressCodePda", ReviewApi::searchExpressCode);
        server.get("/api/packing/wmsCancelOrder/update", ReviewApi::verifyCancelOrder);
        server.get("api/wms/orderReview/spotCheck/query", ReviewApi::spotCheckQuery);
        server.post("api/wms/orderReview/spotCheck/{orderId}/submit", ReviewApi::spotCheckSubmit);
        server.post("api/wms/pickTask/selectPackingOrderByPickIdOrExpressCode", ReviewApi::handOverByCode);
        server.post("api/packing/order/multipleReviewScanningByPda", ReviewApi::multipleReviewScan);
        server.get("api/inbound/barcodePr/page", (req, s) -> Store.page(s.filter("barcodeRules", req, "customerId"), req));
        server.get("/api/wavePicking//pickTask/updatePackStartTime", ReviewApi::packStart);
        server.post("api/packing/packingList/{orderId}/packSubmit", ReviewApi::packSubmit);
        server.get("/api/packing/packingListDetail/selectPackRecordPda", ReviewApi::packRecords);
        server.post("api/packing/pickTask/selectByPickId", ReviewApi::reviewRule);
        server.post("api/packing/pickTask/submitPickOrder", ReviewApi::submitPickOrder);
        server.post("api/packing/order/getCancelOrderInfoByPickId", (req, s) ->
                Store.page(s.select("pickCancelOrders", "pickId", req.param("pickId", "")), req));
        server.get("api/packing/packageMaterial/selectPackageMaterialByCode", ReviewApi::packageMaterial);
        server.post("/api/packing/packMaterialSuggest/getMaterialSuggestByOrderInfo", (req, s) ->
                s.select("materialSuggests", "orderId", req.param("orderId", "")));
        server.get("api/wavePicking/sowDesk/selectSowDeskList", (req, s) ->
                s.select("sowDesks", "warehouseId", HomeApi.warehouseId(req)));
        server.post("api/wavePicking/pickDetail/selectPickDetailByPickId", ReviewApi::sowDetails);
        server.put("api/wavePicking/pickTask/{id}", ReviewApi::submitAllocated);
        server.post("/api/wavePicking/pickLocation/releaseContainerByPickId", ReviewApi::releaseContainer);
        server.post("api/wms/packingList/packingOrderScanAndSubmit", ReviewApi::handOverScanAndSubmit);
        server.post("api/packing/snStock/getSnListNew", ReviewApi::snList);
        server.get("api/admin/depart/selectUserByWarehouseAndType", ReviewApi::packers);
        server.get("/api/packing/packingList/getPackScanMaterialFlag", ReviewApi::packScanMaterialFlag);
        server.post("/api/packing/packingList/setPackScanMaterialFlag", ReviewApi::packScanMaterialFlag);
        server.post("/api/packing/packingList/getPackScanMaterialCustomerId", (req, s) -> {
            JsonObject task = Store.must(s.find("pickTasks", "pickId", req.param("pickId", "")), "拣货单不存在");
            return task;
        });
        server.post("/api/packing/packingList/scanPack", ReviewApi::scanPack);
    }

    /** BatchReviewListResponse: the warehouse's pick tasks in the requested pick, check and policy states. */
    private static Object batchReviewList(Request req, Store s) {
        List<JsonObject> rows = s.select("pickTasks", "warehouseId", HomeApi.warehouseId(req),
                "status", req.param("morePickStatus"), "checkStatus", req.param("moreCheckStatus"),
                "policyType", req.param("morePolicyType"));
        return Store.page(rows, req);
    }

    /**
     * BatchReviewGoodstResponse for a scanned code: an express code of a reviewOrders row gives that
     * order's goods; a pick id of a task waiting for review gives the task with no express code.
     */
    private static Object searchExpressCode(Request req, Store s) {
        String code = req.param("expressCode", "");
        if (code.isEmpty()) throw new ApiError(400, "单号不能为空");
        JsonObject order = s.find("reviewOrders", "expressCode", code);
        JsonObject out = new JsonObject();
        JsonArray rows = new JsonArray();
        if (order != null) {
            if (Store.num(order, "checkStatus") == 2) throw new ApiError(400, "该物流单已复核");
            for (JsonObject g : s.select("reviewGoods", "orderId", Store.str(order, "orderId"))) rows.add(g.deepCopy());
            out.addProperty("expressCode", code);
            out.addProperty("pickId", Store.str(order, "pickId"));
        } else {
            JsonObject task = s.find("pickTasks", "pickId", code);
            if (task == null || !Store.matchesAny(task, "status", new String[]{"2020003", "2020004"}))
                throw new ApiError(400, "未查询到该单号的复核任务");
            out.addProperty("expressCode", "");
            out.addProperty("pickId", code);
        }
        out.addProperty("total", rows.size());
        out.add("rows", rows);
        out.add("barcodePrs", new JsonArray());
        JsonObject rule = new JsonObject();
        rule.addProperty("ruleId", "");
        out.add("customerRule", rule);
        return out;
    }

    /** Marks a cancelled order's express code as verified; a code that is no cancelled order is refused. */
    private static Object verifyCancelOrder(Request req, Store s) {
        JsonObject order = Store.must(s.find("cancelOrders", "expressCode", req.param("expressCode", "")), "该运单号不是取消单");
        order.addProperty("verified", true);
        return null;
    }

    /** SpotCheckQueryResponse of an express code; an order not yet picked cannot be checked. */
    private static Object spotCheckQuery(Request req, Store s) {
        JsonObject order = Store.must(s.find("spotCheckOrders", "expressCode", req.param("expressCode", "")), "未查询到该物流单号");
        if (!order.get("picked").getAsBoolean()) throw new ApiError(400, "未拣货不可抽检");
        JsonObject out = order.deepCopy();
        out.remove("picked");
        return out;
    }

    /** Keeps the submitted lines and answers whether every line's checked quantity equals the picked one. */
    private static Object spotCheckSubmit(Request req, Store s) {
        String orderId = req.param("orderId");
        if (s.find("spotCheckOrders", "orderId", orderId) == null) throw new ApiError(400, "订单不存在");
        boolean pass = true;
        for (JsonElement e : req.bodyArray()) {
            JsonObject line = e.getAsJsonObject();
            pass &= Store.num(line, "productQty") == Store.num(line, "spotCheckQty");
        }
        JsonObject result = new JsonObject();
        result.addProperty("orderId", orderId);
        result.add("detailList", req.bodyArray().deepCopy());
        result.addProperty("pass", pass);
        s.insert("spotCheckResults", result);
        JsonObject out = new JsonObject();
        out.addProperty("promptMessage", pass ? "抽检通过" : "抽检不通过");
        return out;
    }

    /** HandOverDetailResponse of a pick id, or of the pick task of an express code, among the hand-over orders. */
    private static Object handOverByCode(Request req, Store s) {
        String code = req.param("pickIdOrExpressCode", "");
        JsonObject byExpress = s.find("handOverOrders", "expressCode", code);
        String pickId = byExpress != null ? Store.str(byExpress, "pickId") : code;
        JsonObject task = s.find("pickTasks", "pickId", pickId);
        List<JsonObject> orders = s.select("handOverOrders", "pickId", pickId);
        if (task == null || orders.isEmpty()) throw new ApiError(400, "未查询到该单号的交接数据");
        JsonArray all = new JsonArray(), normal = new JsonArray(), cancelled = new JsonArray();
        for (JsonObject o : orders) {
            all.add(o.deepCopy());
            ("1".equals(Store.str(o, "cancelFlag")) ? cancelled : normal).add(o.deepCopy());
        }
        JsonObject out = new JsonObject();
        out.addProperty("canceledNum", cancelled.size());
        out.add("packingOrderVOList", all);
        out.add("normalPackingOrderVOList", normal);
        out.add("cancelPackingOrderVOList", cancelled);
        out.addProperty("customerId", Store.str(task, "customerId"));
        out.addProperty("pickId", pickId);
        out.add("logisIdAndHandoverNumList", new JsonArray());
        return out;
    }

    /**
     * MultipleReviewResponse of an express code: the order (reviewOrders), its pick task, its goods
     * lines (multipleReviewItems, packQty = already packed), the customer's barcode rules. An order
     * whose goods are all packed is refused.
     */
    private static Object multipleReviewScan(Request req, Store s) {
        JsonObject order = Store.must(s.find("reviewOrders", "expressCode", req.param("expressCode", "")), "未查询到该物流单号");
        String orderId = Store.str(order, "orderId");
        JsonObject task = s.find("pickTasks", "pickId", Store.str(order, "pickId"));
        JsonArray items = new JsonArray();
        int picked = 0, packed = 0;
        for (JsonObject i : s.select("multipleReviewItems", "orderId", orderId)) {
            items.add(i.deepCopy());
            picked += (int) Store.num(i, "pickQty");
            packed += (int) Store.num(i, "packQty");
        }
        if (items.size() == 0 || packed >= picked) throw new ApiError(400, "该订单已复核完成");
        JsonObject pickTask = new JsonObject();
        pickTask.addProperty("pickId", Store.str(task, "pickId"));
        pickTask.addProperty("customerId", Store.str(task, "customerId"));
        pickTask.addProperty("expectQty", Store.num(task, "expectQty"));
        pickTask.addProperty("orderId", orderId);
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        o.addProperty("expressCode", Store.str(order, "expressCode"));
        o.addProperty("expectQty", picked);
        o.addProperty("checkQty", packed);
        o.addProperty("actualPickQty", picked);
        o.addProperty("customerId", Store.str(task, "customerId"));
        JsonObject rule = new JsonObject();
        rule.addProperty("ruleId", "");
        rule.addProperty("checkLink", 2086002);
        JsonArray rules = new JsonArray();
        for (JsonObject r : s.select("barcodeRules", "customerId", Store.str(task, "customerId"))) rules.add(r.deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("isPackageMaterial", false);
        out.addProperty("totalPickQty", picked);
        out.add("pickTask", pickTask);
        out.add("order", o);
        out.add("orderItems", items);
        out.add("customerRule", rule);
        out.add("barcodePrs", rules);
        return out;
    }

    /** Notes when packing of a pick task started. */
    private static Object packStart(Request req, Store s) {
        JsonObject changes = new JsonObject();
        changes.addProperty("packStartTime", System.currentTimeMillis());
        if (s.update("pickTasks", "pickId", req.param("pickId", ""), changes) == null) throw new ApiError(400, "拣货单不存在");
        return null;
    }

    /** Adds each submitted line's quantity to the packed quantity of its goods line and keeps a pack record (one box). */
    private static Object packSubmit(Request req, Store s) {
        String orderId = req.param("orderId");
        JsonArray lines = req.bodyArray();
        if (lines.size() == 0) throw new ApiError(400, "无复核数量");
        JsonArray box = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = s.find("multipleReviewItems", "id", Store.str(line, "orderItemId"));
            if (item == null || !orderId.equals(Store.str(item, "orderId"))) throw new ApiError(400, "订单明细不存在");
            int qty = (int) Store.num(line, "quantity");
            if (Store.num(item, "packQty") + qty > Store.num(item, "pickQty")) throw new ApiError(400, "复核数量超出拣货数量");
            item.addProperty("packQty", (int) Store.num(item, "packQty") + qty);
            // Each packed line carries its item's name, code and barcode for the pack records.
            JsonObject packed = line.deepCopy();
            for (String f : new String[] {"itemName", "itemCode", "barCode"}) packed.addProperty(f, Store.str(item, f));
            box.add(packed);
        }
        JsonObject record = new JsonObject();
        record.addProperty("orderId", orderId);
        record.add("lines", box);
        s.insert("packRecords", record);
        JsonObject out = new JsonObject();
        JsonArray items = new JsonArray();
        for (JsonObject i : s.select("multipleReviewItems", "orderId", orderId)) items.add(i.deepCopy());
        out.add("orderItems", items);
        return out;
    }

    /** Raw {totalCount, "第N箱": [lines]} of the boxes packed for an order (its express code comes as orderId). */
    private static Object packRecords(Request req, Store s) {
        JsonObject order = s.find("reviewOrders", "expressCode", req.param("orderId", ""));
        JsonObject out = new JsonObject();
        List<JsonObject> boxes = order == null ? new ArrayList<>() : s.select("packRecords", "orderId", Store.str(order, "orderId"));
        out.addProperty("totalCount", boxes.size());
        for (int i = 0; i < boxes.size(); i++) out.add("第" + (i + 1) + "箱", boxes.get(i).get("lines").deepCopy());
        return StubServer.raw(out);
    }

    /** RuleInfoResponse of a pick task: orders still to review (checkOddNumber), its cancelled orders, whether a consumable is required. */
    private static Object reviewRule(Request req, Store s) {
        String pickId = req.param("pickId", "");
        JsonObject task = Store.must(s.find("pickTasks", "pickId", pickId), "拣货单不存在");
        int open = 0, total = 0;
        for (JsonObject o : s.select("reviewOrders", "pickId", pickId)) {
            if (Store.num(o, "checkStatus") != 2) open++;
        }
        for (JsonObject g : s.select("reviewGoods", "pickId", pickId)) total += (int) Store.num(g, "expectQty");
        JsonArray cancelled = new JsonArray();
        for (JsonObject c : s.select("pickCancelOrders", "pickId", pickId)) cancelled.add(Store.str(c, "pickSequence"));
        JsonObject out = new JsonObject();
        out.add("cancelPickSequenceList", cancelled);
        out.addProperty("canceledNum", cancelled.size());
        out.addProperty("checkOddNumber", open);
        out.addProperty("isPackageMaterial", Store.bool(task, "isPackageMaterial"));
        out.addProperty("totalNumber", total);
        return out;
    }

    /** Marks a pick task and its orders reviewed, with the packer, the quantity and the consumable used; answers the pick id. */
    private static Object submitPickOrder(Request req, Store s) {
        JsonObject task = Store.must(s.find("pickTasks", "pickId", req.param("pickId", "")), "拣货单不存在");
        if (Store.num(task, "checkStatus") == 2) throw new ApiError(400, "该拣货单已复核");
        String material = req.param("packageMaterial", "");
        if (!material.isEmpty() && s.find("packageMaterials", "packageMaterialCode", material) == null)
            throw new ApiError(400, "耗材不存在");
        task.addProperty("checkStatus", 2);
        task.addProperty("packUser", req.param("packer", ""));
        task.addProperty("packQuantity", req.intParam("packQuantity", 0));
        task.addProperty("packageMaterial", material);
        for (JsonObject o : s.select("reviewOrders", "pickId", Store.str(task, "pickId"))) o.addProperty("checkStatus", 2);
        return Store.str(task, "pickId");
    }

    /** MaterialResponse of a consumable code. */
    private static Object packageMaterial(Request req, Store s) {
        JsonObject m = Store.must(s.find("packageMaterials", "packageMaterialCode", req.param("packageMaterialCode", "")), "耗材不存在");
        return m;
    }

    /** The lines of a pick task grouped by slot: {"1": [SplitterWallDetail...], "2": [...]}. */
    private static Object sowDetails(Request req, Store s) {
        JsonObject out = new JsonObject();
        for (JsonObject d : s.select("sowDetails", "pickId", req.param("pickId", ""))) {
            String slot = Store.str(d, "pickSequence");
            if (!out.has(slot)) out.add(slot, new JsonArray());
            out.getAsJsonArray(slot).add(d.deepCopy());
        }
        if (out.size() == 0) throw new ApiError(400, "拣货单不存在");
        return out;
    }

    /** Sets the pick task's allocation status (2021003 = allocated); answers the AllocateSubmitBean. */
    private static Object submitAllocated(Request req, Store s) {
        JsonObject task = Store.must(s.find("pickTasks", "pickId", req.param("id")), "拣货单不存在");
        if (Store.num(task, "splitCargoStatus") == 2021003) throw new ApiError(400, "该拣货单已分播");
        task.addProperty("splitCargoStatus", req.intParam("splitCargoStatus", 0));
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.str(task, "pickId"));
        out.addProperty("pickId", Store.str(task, "pickId"));
        out.addProperty("containerCode", Store.str(task, "containerCode"));
        out.addProperty("splitCargoStatus", Store.num(task, "splitCargoStatus"));
        return out;
    }

    /** Frees the pick containers held by a pick task. */
    private static Object releaseContainer(Request req, Store s) {
        JsonObject changes = new JsonObject();
        changes.addProperty("currOccupyOrderId", "");
        s.update("pickContainers", "currOccupyOrderId", req.param("currOccupyOrderId", ""), changes);
        return null;
    }

    /**
     * Hand-over of the listed orders (handOverOrders): method "query" answers one packing list per
     * logistics company; "submit" also records the weight and the package material on each order.
     */
    private static Object handOverScanAndSubmit(Request req, Store s) {
        JsonElement list = req.body().get("packingOrderVOList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new ApiError(400, "交接订单不能为空");
        String method = req.param("method", "");
        if (!"query".equals(method) && !"submit".equals(method)) throw new ApiError(400, "操作类型有误");
        JsonArray out = new JsonArray();
        List<String> logistics = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject order = Store.must(s.find("handOverOrders", "orderId", Store.str(e.getAsJsonObject(), "orderId")), "订单不存在");
            if ("submit".equals(method)) {
                order.addProperty("weight", req.param("weight", ""));
                order.addProperty("packageMaterial", req.param("packageMaterial", ""));
                order.addProperty("handedOver", true);
            }
            if (logistics.contains(Store.str(order, "logisticsId"))) continue;
            logistics.add(Store.str(order, "logisticsId"));
            JsonObject packing = new JsonObject();
            packing.addProperty("logisticsId", Store.str(order, "logisticsId"));
            JsonObject row = new JsonObject();
            row.add("packingList", packing);
            out.add(row);
        }
        return out;
    }

    /** SnCheckDataBean rows of an SN in the warehouse and customer, among the order's goods (itemIds). */
    private static Object snList(Request req, Store s) {
        JsonElement ids = req.body().get("itemIds");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sn : s.select("snStocks", "itemSn", req.param("itemSn", ""), "warehouseId", req.param("warehouseId"),
                "customerId", req.param("customerId"))) {
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().contains(sn.get("itemId"))) out.add(sn);
        }
        if (out.isEmpty()) throw new ApiError(400, "该SN码不存在");
        return out;
    }

    /** Raw PackagePersonBean list: the users of the warehouse whose account contains the given name (all for ""). */
    private static Object packers(Request req, Store s) {
        String name = req.param("userName", "");
        JsonArray out = new JsonArray();
        for (JsonObject u : s.select("users", "warehouseIds", req.param("receiptWarehouseId"))) {
            if (!Store.str(u, "account").contains(name)) continue;
            JsonObject p = new JsonObject();
            p.addProperty("id", Store.str(u, "userId"));
            p.addProperty("crtUserId", Store.str(u, "userId"));
            p.addProperty("username", Store.str(u, "account"));
            p.addProperty("name", Store.str(u, "userName"));
            out.add(p);
        }
        return StubServer.raw(out);
    }

    /** PackageRegistSetting of the token's user; a request with a flag sets it first. */
    private static Object packScanMaterialFlag(Request req, Store s) {
        JsonObject user = AuthApi.userOf(req, s);
        if (user == null) throw new ApiError(401, "登录已失效");
        if (req.param("flag") != null) user.addProperty("packScanMaterialFlag", Boolean.parseBoolean(req.param("flag")));
        JsonObject out = new JsonObject();
        out.addProperty("packScanMaterialFlag", Store.bool(user, "packScanMaterialFlag"));
        return out;
    }

    /** Registers the packers of a pick task (with the consumable used); answers the PackageItemBean. */
    private static Object scanPack(Request req, Store s) {
        JsonObject task = Store.must(s.find("pickTasks", "pickId", req.param("pickId", "")), "拣货单不存在");
        String material = req.param("materialCode", "");
        if (!material.isEmpty() && s.find("packageMaterials", "packageMaterialCode", material) == null)
            throw new ApiError(400, "耗材不存在");
        JsonObject reg = new JsonObject();
        for (String f : new String[]{"pickId", "userId", "userName", "name", "materialCode"}) reg.addProperty(f, req.param(f, ""));
        s.insert("packRegistrations", reg);
        JsonObject out = new JsonObject();
        out.addProperty("pickId", Store.str(task, "pickId"));
        out.addProperty("orderNum", Store.num(task, "orderNum"));
        out.addProperty("actualPickQty", Store.num(task, "expectQty"));
        out.addProperty("operatorDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        out.addProperty("customerName", Store.str(task, "customerName"));
        out.addProperty("materialCode", material);
        return out;
    }
}
