/*
 * Part of the stand-in for the warehouse server (the real one cannot be reached here): see StubServer.
 * Inventory endpoints of ApiService: stocktaking (api/wms/stockTaking..., stockTakingDetail...),
 * stock detail (api/wms/itemStock/pageAll), moves (api/wms/itemStockMove/..., api/wms/location/...),
 * replenishment tasks and batches (api/wms/replenishmentTask/...) and item profiles (api/wms/customerItem/...).
 */
package com.talnelin.pda.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tables: customers, items, locations, itemStock (seed.json); stockTakings, stockTakingDetails,
 * replenishmentTasks, shapeMoveReasons, itemStockMoves, itemGroups (seed-inventory.json); customerRules. A location's type code (2063xxx) is read from its
 * locationTypeCode, else from its locationType text.
 */
final class InventoryApi {
    private InventoryApi() {
    }

    static void register(StubServer server) {
        server.get("api/wms/customer/queryCustomerList", (req, s) -> customers(req, s));
        server.get("/api/wms/stockTaking/pdaList", InventoryApi::stockTakings);
        server.post("/api/wms/stockTaking/pdaCreate", InventoryApi::createStockTaking);
        server.post("/api/wms/stockTakingDetail/{id}/createDetail", InventoryApi::createDetails);
        server.get("/api/wms/stockTakingDetail/pdaList", InventoryApi::stockTakingDetails);
        server.get("/api/wms/stockTakingDetail/{id}", (req, s) -> detail(s, req.param("id")).deepCopy());
        server.post("/api/wms/stockTakingDetail/pdaSubmit", InventoryApi::submitDetail);
        server.get("api/wms/itemStock/pageAll", InventoryApi::stockPage);
        server.post("api/wms/itemStock/scan/attr", InventoryApi::scanAttr);
        server.get("api/wms/customerRule/getRuleInfo", InventoryApi::ruleInfo);
        server.post("api/wms/itemStockMove/moveStock", InventoryApi::moveStock);
        server.post("api/wms/itemAdjust/profitAndLoss/{id}", InventoryApi::profitAndLoss);
        server.post("api/wms/location/getItemSuggestLocation", InventoryApi::suggestLocation);
        server.post("api/wms/location/targetContainerForPDA", InventoryApi::targetLocations);
        server.get("api/wms/shapeMove/list", (req, s) -> s.all("shapeMoveReasons"));
        server.post("api/wms/location/scanLocation", (req, s) -> location(s, HomeApi.warehouseId(req), req.param("locationName", ""), "库位不存在").deepCopy());
        server.post("api/wms/itemStockMove/scanItem", InventoryApi::scanItem);
        server.get("api/wms/itemStockMove/page", InventoryApi::movePage);
        server.post("api/wms/itemStockMove/completeMoveNew", InventoryApi::completeMoves);
        server.get("api/wms/itemStockMove/selectByQueryForPda", (req, s) -> Store.page(Store.filter(s.select("itemStockMoves", "warehouseId",
                HomeApi.warehouseId(req)), req, "type", "moreStatus", "likeItemCode", "likeBarCode"), req));
        server.get("api/wms/itemStockMove/moveReceipt", (req, s) -> receipt(s, req.param("moveId", ""), "2043101", "2043100", "该移库单已被领取"));
        server.get("api/wms/itemStockMove/cancelReceipt", (req, s) -> receipt(s, req.param("moveId", ""), "2043100", "2043101", "该移库单未被领取"));
        server.get("api/wms/itemStock/selectLocationItemInfo", InventoryApi::locationItemInfo);
        server.post("api/wms/itemStockMove/updateMoveToLocation", InventoryApi::updateMoveLocations);
        server.get("/api/wms/location/page", InventoryApi::locationPage);
        server.put("api/wms/replenishmentTask/fullReplenishment", InventoryApi::fullReplenishment);
        server.post("api/wms/replenishmentTask/repTaskPageForPda", InventoryApi::batches);
        server.post("/api/wms/customerItem/addBoxSku", InventoryApi::addBoxSku);
        server.post("api/wms/customerItem/selectPdaItemCode", InventoryApi::itemsByCode);
        server.get("api/wms/itemGroup/page", (req, s) -> Store.page(s.select("itemGroups", "customerId", req.param("customerId", "")), req));
        server.put("/api/wms/customerItem/{itemId}", InventoryApi::updateItem);
        server.post("api/wms/replenishmentTask/repTaskDetailForPda", (req, s) -> batchDetail(s, req.param("replLotNum", ""), req.param("type", "")));
        server.post("api/wms/replenishmentTask/getRepTaskQuantityForPda", InventoryApi::checkBatch);
        server.post("api/wms/replenishmentTask/repTaskSubmitForPda", InventoryApi::submitBatch);
        server.post("api/wms/itemStock/get/page", (req, s) -> Store.page(realTime(req, s), req));
        server.post("api/wms/itemStock/statItemStock", InventoryApi::realTimeCount);
        server.post("/api/wms/itemStockMove/pdaScanLocation", InventoryApi::scanLocation);
        server.post("api/wms/itemStockMove/pdaLocationMoveSubmit", InventoryApi::locationMove);
        // Filters on replLotNum/itemCode, the names the app sends.
        server.get("api/wms/replenishmentTask/pageByType", (req, s) -> Store.page(Store.filter(
                s.select("replenishmentTasks", "warehouseId", HomeApi.warehouseId(req)), req,
                "moreStatus", "type", "replLotNum", "itemCode"), req));
        server.post("api/wms/replenishmentTask/updateRecipients", InventoryApi::updateRecipients);
    }

    /** The customers of the token user's tenant. */
    static Object customers(Request req, Store s) {
        JsonObject user = AuthApi.userOf(req, s);
        JsonArray out = new JsonArray();
        for (JsonObject c : s.select("customers", "tenantId", user == null ? null : Store.str(user, "tenant"))) out.add(c.deepCopy());
        return out;
    }

    // ---- stocktaking ----

    private static Object stockTakings(Request req, Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject t : Store.filter(s.select("stockTakings", "warehouseId", HomeApi.warehouseId(req)), req, "stockTakingId=id")) {
            out.add(t.deepCopy());
        }
        return out;
    }

    /** {takingType, customerId, isTakingWhite, isLossTaking}: a new stocktake (InventoryItem {id}) of the customer's stock. */
    private static Object createStockTaking(Request req, Store s) {
        JsonObject customer = Store.must(s.find("customers", "customerId", req.param("customerId", "")), "货主不存在");
        JsonObject t = new JsonObject();
        t.addProperty("id", s.nextId("PD"));
        t.addProperty("warehouseId", HomeApi.warehouseId(req));
        t.addProperty("customerId", Store.str(customer, "customerId"));
        t.addProperty("customerName", Store.str(customer, "customerName"));
        t.addProperty("takingType", req.param("takingType", ""));
        t.addProperty("takingStatus", 2048101);
        t.addProperty("takingDimension", 2048202);
        t.addProperty("isTakingWhite", "true".equals(req.param("isTakingWhite")));
        t.addProperty("isLossTaking", "true".equals(req.param("isLossTaking")));
        s.insert("stockTakings", t);
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.str(t, "id"));
        return out;
    }

    /** One detail line per stock row of the stocktake's customer in its warehouse. */
    private static Object createDetails(Request req, Store s) {
        JsonObject t = Store.must(s.find("stockTakings", "id", req.param("id")), "盘点单不存在");
        if (!s.select("stockTakingDetails", "stockTakingId", Store.str(t, "id")).isEmpty()) throw new ApiError(400, "盘点明细已生成");
        for (JsonObject st : s.select("itemStock", "warehouseId", Store.str(t, "warehouseId"), "customerId", Store.str(t, "customerId"))) {
            JsonObject d = new JsonObject();
            d.addProperty("id", s.nextId("PDMX"));
            d.addProperty("stockTakingId", Store.str(t, "id"));
            d.addProperty("itemStockId", Store.str(st, "id"));
            for (String f : new String[]{"warehouseId", "customerId", "customerCode", "itemId", "itemCode", "itemName", "barCode",
                    "locationId", "locationName", "normalFlag", "lotNumber", "productDate", "expireDate", "quantity"}) {
                if (st.has(f)) d.add(f, st.get(f).deepCopy());
            }
            d.addProperty("customerName", Store.str(t, "customerName"));
            d.addProperty("stockTakingQuantity", 0);
            d.addProperty("diffTakingQuantity", 0);
            d.addProperty("operateStatus", 0);
            s.insert("stockTakingDetails", d);
        }
        totals(s, t);
        return null;
    }

    /** queryType 0 = location name, 1 = item code, 2 = barcode; an empty queryContent lists all lines. */
    private static Object stockTakingDetails(Request req, Store s) {
        String field = new String[]{"locationName", "itemCode", "barCode"}[Math.max(0, Math.min(2, req.intParam("queryType", 0)))];
        String content = req.param("queryContent", "");
        JsonArray out = new JsonArray();
        for (JsonObject d : s.select("stockTakingDetails", "stockTakingId", req.param("stockTakingId", ""))) {
            if (content.isEmpty() || Store.str(d, field).equalsIgnoreCase(content)) out.add(d.deepCopy());
        }
        return out;
    }

    private static JsonObject detail(Store s, String id) {
        JsonObject d = s.find("stockTakingDetails", "id", id == null ? "" : id);
        if (d == null) throw new ApiError(400, "盘点明细不存在");
        return d;
    }

    /**
     * A StockTakingGoodsBean: {stockTakingDetailId, stockTakingQuantity, operateStatus 1 = stage, 2 = submit}.
     * A submitted line of a stocktake with isLossTaking sets the stock row's quantity to the count.
     */
    private static Object submitDetail(Request req, Store s) {
        JsonObject d = detail(s, req.param("stockTakingDetailId"));
        int operate = req.intParam("operateStatus", 0);
        if (operate != 1 && operate != 2) throw new ApiError(400, "操作状态有误");
        if (Store.num(d, "operateStatus") == 2) throw new ApiError(400, "已完成不能提交");
        int counted = req.intParam("stockTakingQuantity", 0);
        if (counted < 0) throw new ApiError(400, "实盘数有误");
        d.addProperty("stockTakingQuantity", counted);
        d.addProperty("diffTakingQuantity", counted - (int) Store.num(d, "quantity"));
        d.addProperty("operateStatus", operate);
        JsonObject t = s.find("stockTakings", "id", Store.str(d, "stockTakingId"));
        if (t != null) {
            if (operate == 2 && Store.bool(t, "isLossTaking")) {
                JsonObject stock = s.find("itemStock", "id", Store.str(d, "itemStockId"));
                if (stock != null) {
                    double diff = counted - Store.num(stock, "quantity");
                    stock.addProperty("quantity", counted);
                    stock.addProperty("usableQuantity", Math.max(0, Store.num(stock, "usableQuantity") + diff));
                }
            }
            totals(s, t);
        }
        return null;
    }

    /** The stocktake's counts and status from its lines. */
    private static void totals(Store s, JsonObject t) {
        List<JsonObject> lines = s.select("stockTakingDetails", "stockTakingId", Store.str(t, "id"));
        Set<String> locations = new HashSet<>(), done = new HashSet<>();
        double total = 0, counted = 0;
        boolean started = false, all = !lines.isEmpty();
        for (JsonObject d : lines) {
            locations.add(Store.str(d, "locationName"));
            total += Store.num(d, "quantity");
            counted += Store.num(d, "stockTakingQuantity");
            int op = (int) Store.num(d, "operateStatus");
            started |= op != 0;
            all &= op == 2;
            if (op == 2) done.add(Store.str(d, "locationName"));
        }
        t.addProperty("locationNum", locations.size());
        t.addProperty("completedLocationNum", done.size());
        t.addProperty("totalQuantity", total);
        t.addProperty("totalStockTakingQuantity", counted);
        t.addProperty("takingStatus", all ? 2048103 : started ? 2048102 : 2048101);
    }

    // ---- stock detail ----

    private static final String[][] LOCATION_TYPES = {{"收货位", "2063001"}, {"入库缓存", "2063001"}, {"出库缓存", "2063002"},
            {"发货异常", "2063005"}, {"差异", "2063006"}, {"补货缓存", "2063007"}, {"拣货", "2063008"}, {"存储", "2063009"},
            {"冻结", "2063010"}};

    static String locationTypeCode(JsonObject location) {
        if (location == null) return "";
        String code = Store.str(location, "locationTypeCode");
        if (!code.isEmpty()) return code;
        String text = Store.str(location, "locationType");
        for (String[] t : LOCATION_TYPES) {
            if (text.startsWith(t[0])) return t[1];
        }
        return text;
    }

    /**
     * InventoryListRsp.DataBean: the warehouse's stock rows with quantity >= startQuantity, filtered by
     * customerId, barCodeOrItemCode, locationName and moreLocationType; each row carries its locationType code.
     */
    private static Object stockPage(Request req, Store s) {
        String code = req.param("barCodeOrItemCode", "");
        double least = req.intParam("startQuantity", 0);
        String types = req.param("moreLocationType", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : Store.filter(s.select("itemStock", "warehouseId", HomeApi.warehouseId(req)), req, "customerId", "locationName")) {
            if (Store.num(st, "quantity") < least) continue;
            if (!code.isEmpty() && !code.equals(Store.str(st, "itemCode")) && !code.equals(Store.str(st, "barCode"))) continue;
            JsonObject row = st.deepCopy();
            row.addProperty("locationType", locationTypeCode(s.find("locations", "locationId", Store.str(st, "locationId"))));
            JsonObject item = s.find("items", "itemId", Store.str(st, "itemId"));
            if (item != null && !row.has("boxQuantity")) row.addProperty("boxQuantity", Store.num(item, "boxQuantity"));
            if (!types.isEmpty() && !Store.matchesAny(row, "locationType", types.split(","))) continue;
            out.add(row);
        }
        return Store.page(out, req);
    }

    /** StockRuleInfo of the customer: its customerRules row, else one without container binding. */
    private static Object ruleInfo(Request req, Store s) {
        for (JsonObject r : s.select("customerRules", "customerId", req.param("customerId", ""))) return r.deepCopy();
        JsonObject out = new JsonObject();
        out.addProperty("customerId", req.param("customerId", ""));
        out.addProperty("warehouseId", req.param("warehouseId", ""));
        out.addProperty("stockBindContainer", false);
        return out;
    }

    private static JsonObject stockRow(Store s, String id) {
        JsonObject st = s.find("itemStock", "id", id == null ? "" : id);
        if (st == null) throw new ApiError(400, "库存不存在");
        return st;
    }

    /**
     * ReqInventoryTransfer: moves moveQuantity (1..usable) of the stock row to moveLocationName, adding to
     * the target's row of the same item, lot and flag (type 2043002 turns ZP into CC and back). Answers the target row.
     */
    private static Object moveStock(Request req, Store s) {
        JsonObject st = stockRow(s, req.param("id"));
        int qty = req.intParam("moveQuantity", 0);
        if (qty <= 0 || qty > Store.num(st, "usableQuantity")) throw new ApiError(400, "移库数量有误");
        String toId = req.param("moveLocationId", "");
        JsonObject to = toId.isEmpty() ? location(s, Store.str(st, "warehouseId"), req.param("moveLocationName", ""), "目标库位不存在")
                : s.find("locations", "locationId", toId);
        if (to == null) throw new ApiError(400, "目标库位不存在");
        if (Store.str(to, "locationId").equals(Store.str(st, "locationId"))) throw new ApiError(400, "不能同库位移动");
        return move(s, st, to, qty, "2043002".equals(req.param("type"))).deepCopy();
    }

    /** Moves qty of the stock row to the location, into its row of the same item, lot and flag (shape: ZP and CC swap). */
    private static JsonObject move(Store s, JsonObject st, JsonObject to, int qty, boolean shape) {
        String flag = Store.str(st, "normalFlag");
        if (shape) flag = "ZP".equals(flag) ? "CC" : "ZP";
        JsonObject target = null;
        for (JsonObject r : s.select("itemStock", "warehouseId", Store.str(st, "warehouseId"), "locationId", Store.str(to, "locationId"),
                "itemId", Store.str(st, "itemId"), "normalFlag", flag)) {
            if (Store.str(r, "lotNumber").equals(Store.str(st, "lotNumber"))) target = r;
        }
        if (target == null) {
            target = st.deepCopy();
            target.addProperty("id", s.nextId("S"));
            target.addProperty("locationId", Store.str(to, "locationId"));
            target.addProperty("locationName", Store.str(to, "locationName"));
            target.addProperty("normalFlag", flag);
            target.addProperty("quantity", 0);
            target.addProperty("usableQuantity", 0);
            target.addProperty("lockQuantity", 0);
            s.insert("itemStock", target);
        }
        st.addProperty("quantity", Store.num(st, "quantity") - qty);
        st.addProperty("usableQuantity", Store.num(st, "usableQuantity") - qty);
        target.addProperty("quantity", Store.num(target, "quantity") + qty);
        target.addProperty("usableQuantity", Store.num(target, "usableQuantity") + qty);
        return target;
    }

    /** ReqInventoryAdjust {quantity (non-zero), remark}: adds quantity to the stock row; answers the row. */
    private static Object profitAndLoss(Request req, Store s) {
        JsonObject st = stockRow(s, req.param("id"));
        int qty = req.intParam("quantity", 0);
        if (qty == 0 || Store.num(st, "usableQuantity") + qty < 0 && !"CYKW".equals(Store.str(st, "locationName"))) {
            throw new ApiError(400, "损益数量有误");
        }
        st.addProperty("quantity", Store.num(st, "quantity") + qty);
        st.addProperty("usableQuantity", Store.num(st, "usableQuantity") + qty);
        return st.deepCopy();
    }

    // ---- real-time inventory ----

    /** {customerId, scanType, attr}: the scanned code must be a location of the warehouse or an item (of the customer, if given). */
    private static Object scanAttr(Request req, Store s) {
        String code = req.param("attr", "");
        if (!s.select("locations", "warehouseId", HomeApi.warehouseId(req), "locationName", code).isEmpty()) return true;
        String customer = req.param("customerId", "");
        for (JsonObject it : s.select("items", "customerId", customer.isEmpty() ? null : customer)) {
            if (code.equals(Store.str(it, "itemCode")) || code.equals(Store.str(it, "barCode"))) return true;
        }
        throw new ApiError(400, "请扫描正确的库位或商品");
    }

    /**
     * The warehouse's stock rows filtered by customerId, locationName, itemKey (item code or barcode),
     * normalFlag and locationTypes (comma lists), begin/end(Usable)Quantity; isFilterCacheLocation 1
     * leaves out the cache locations (inbound, outbound, replenishment cache).
     */
    private static List<JsonObject> realTime(Request req, Store s) {
        String item = req.param("itemKey", "");
        String flags = req.param("normalFlag", "");
        String types = req.param("locationTypes", "");
        boolean noCache = req.intParam("isFilterCacheLocation", 0) == 1;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : Store.filter(s.select("itemStock", "warehouseId", HomeApi.warehouseId(req)), req, "customerId", "locationName")) {
            if (!item.isEmpty() && !item.equals(Store.str(st, "itemCode")) && !item.equals(Store.str(st, "barCode"))) continue;
            if (!flags.isEmpty() && !Store.matchesAny(st, "normalFlag", flags.split(","))) continue;
            String type = locationTypeCode(s.find("locations", "locationId", Store.str(st, "locationId")));
            if (!types.isEmpty() && !java.util.Arrays.asList(types.split(",")).contains(type)) continue;
            if (noCache && (type.equals("2063001") || type.equals("2063002") || type.equals("2063007"))) continue;
            if (!within(req, "beginQuantity", "endQuantity", Store.num(st, "quantity"))
                    || !within(req, "beginUsableQuantity", "endUsableQuantity", Store.num(st, "usableQuantity"))) continue;
            JsonObject row = st.deepCopy();
            row.addProperty("locationType", type.matches("\\d+") ? Integer.parseInt(type) : 0);
            out.add(row);
        }
        return out;
    }

    private static boolean within(Request req, String from, String to, double value) {
        String a = req.param(from, ""), b = req.param(to, "");
        try {
            return (a.isEmpty() || value >= Double.parseDouble(a)) && (b.isEmpty() || value <= Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** InventoryData: item kinds, stock rows and total quantity of the same selection. */
    private static Object realTimeCount(Request req, Store s) {
        Set<String> items = new HashSet<>();
        double total = 0;
        List<JsonObject> rows = realTime(req, s);
        for (JsonObject st : rows) {
            items.add(Store.str(st, "itemId"));
            total += Store.num(st, "quantity");
        }
        JsonObject out = new JsonObject();
        out.addProperty("itemGroupCount", items.size());
        out.addProperty("itemStockCount", rows.size());
        out.addProperty("itemStockTotalCount", total);
        return out;
    }

    // ---- new SKU from a box code ----

    /** BoxScanningRequest: a new item of the customer; its code must be given and new for the customer. Answers the request. */
    private static Object addBoxSku(Request req, Store s) {
        JsonObject customer = Store.must(s.find("customers", "customerId", req.param("customerId", "")), "请选择货主");
        String code = req.param("itemCode", "");
        if (code.isEmpty()) throw new ApiError(400, "商品编码不能为空");
        if (!s.select("items", "customerId", Store.str(customer, "customerId"), "itemCode", code).isEmpty()) throw new ApiError(400, "商品编码已存在");
        JsonObject it = new JsonObject();
        it.addProperty("itemId", s.nextId("I"));
        it.addProperty("itemCode", code);
        it.addProperty("barCode", code);
        it.addProperty("itemName", req.param("itemName", ""));
        for (String f : new String[] {"customerId", "customerCode", "customerName", "tenantId"}) it.addProperty(f, Store.str(customer, f));
        for (String f : new String[] {"skuProperty", "stockUnit", "boxQuantity", "isBatchMgmt", "isShelfLifeMgmt", "isInCollectSn", "isOutCollectSn"}) {
            if (req.body().has(f)) it.add(f, req.body().get(f));
        }
        s.insert("items", it);
        return req.body();
    }

    // ---- product profile ----

    /** ItemV2Rsp.DataBean list: the customer's items whose item code, barcode or box barcode is pdaItemCode. */
    private static Object itemsByCode(Request req, Store s) {
        String code = req.param("pdaItemCode", "");
        JsonArray out = new JsonArray();
        for (JsonObject it : s.select("items", "customerId", req.param("customerId", ""))) {
            if (code.equals(Store.str(it, "itemCode")) || code.equals(Store.str(it, "barCode")) || code.equals(Store.str(it, "boxBarCode"))) {
                out.add(it.deepCopy());
            }
        }
        if (out.size() == 0) throw new ApiError(400, "商品不存在");
        return out;
    }

    /** ItemV2Rsp.DataBean of the item: each field the item already has takes the body's value, unless that is empty. */
    private static Object updateItem(Request req, Store s) {
        JsonObject it = s.find("items", "itemId", req.param("itemId", ""));
        if (it == null || !Store.str(it, "customerId").equals(req.param("customerId", ""))) throw new ApiError(400, "商品不存在");
        for (java.util.Map.Entry<String, JsonElement> e : req.body().entrySet()) {
            if (!it.has(e.getKey()) || e.getKey().equals("itemId") || e.getValue().isJsonNull()) continue;
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty()) continue;
            it.add(e.getKey(), e.getValue().deepCopy());
        }
        return it.deepCopy();
    }

    // ---- move from real-time inventory ----

    /** RecommendLocationResponse: the picking location (2063008) that holds the customer's item in the warehouse. */
    private static Object suggestLocation(Request req, Store s) {
        for (JsonObject st : s.select("itemStock", "warehouseId", HomeApi.warehouseId(req), "itemId", req.param("itemId", ""))) {
            JsonObject l = s.find("locations", "locationId", Store.str(st, "locationId"));
            if ("2063008".equals(locationTypeCode(l))) {
                JsonObject out = new JsonObject();
                out.addProperty("locationId", Store.str(l, "locationId"));
                out.addProperty("locationName", Store.str(l, "locationName"));
                return out;
            }
        }
        throw new ApiError(400, "暂无推荐库位");
    }

    /** InventoryBean list: the warehouse's picking and storage locations (of the normalFlag, where a location has one). */
    private static Object targetLocations(Request req, Store s) {
        String flag = req.param("normalFlag", "");
        JsonArray out = new JsonArray();
        for (JsonObject l : s.select("locations", "warehouseId", HomeApi.warehouseId(req))) {
            String type = locationTypeCode(l);
            if (!type.equals("2063008") && !type.equals("2063009")) continue;
            if (l.has("normalFlag") && !Store.str(l, "normalFlag").equals(flag)) continue;
            JsonObject row = l.deepCopy();
            row.addProperty("locationType", Integer.parseInt(type));
            out.add(row);
        }
        return out;
    }

    // ---- in-warehouse move orders ----

    private static Object scanItem(Request req, Store s) {
        String code = req.param("attr", "");
        for (JsonObject it : s.all("items")) {
            if (code.equals(Store.str(it, "itemCode")) || code.equals(Store.str(it, "barCode"))) return true;
        }
        throw new ApiError(400, "商品不存在");
    }

    /** InventoryRecordResponse: the warehouse's move orders (itemStockMoves) by locationName and itemKey (item code or barcode). */
    private static Object movePage(Request req, Store s) {
        String item = req.param("itemKey", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Store.filter(s.select("itemStockMoves", "warehouseId", HomeApi.warehouseId(req)), req, "locationName")) {
            if (item.isEmpty() || item.equals(Store.str(m, "itemCode")) || item.equals(Store.str(m, "barCode"))) out.add(m);
        }
        return Store.page(out, req);
    }

    /** Claims (2043101 → 2043100) or gives back (2043100 → 2043101) a shortage move order. */
    private static Object receipt(Store s, String moveId, String from, String to, String wrong) {
        JsonObject m = s.find("itemStockMoves", "moveId", moveId);
        if (m == null || !from.equals(Store.str(m, "status"))) throw new ApiError(400, wrong);
        m.addProperty("status", to);
        return true;
    }

    /** TakeDownLocationResposne: the item's usable quantity at the location (customer's stock). */
    private static Object locationItemInfo(Request req, Store s) {
        double usable = 0;
        for (JsonObject st : s.select("itemStock", "warehouseId", HomeApi.warehouseId(req), "locationName", req.param("locationName", ""),
                "itemId", req.param("itemId", ""))) {
            usable += Store.num(st, "usableQuantity");
        }
        JsonObject out = new JsonObject();
        out.addProperty("itemUsableQty", (int) usable);
        return out;
    }

    /** {moveId, locationName, toLocationName, quantity}: the order's actual off-shelf stock row, target and quantity. */
    private static Object updateMoveLocations(Request req, Store s) {
        JsonObject m = Store.must(s.find("itemStockMoves", "moveId", req.param("moveId", "")), "移库单不存在");
        String wh = Store.str(m, "warehouseId");
        JsonObject from = location(s, wh, req.param("locationName", ""), "下架库位不存在");
        JsonObject to = location(s, wh, req.param("toLocationName", ""), "上架库位不存在");
        int qty = req.intParam("quantity", 0);
        List<JsonObject> rows = s.select("itemStock", "warehouseId", wh, "locationId", Store.str(from, "locationId"), "itemId", Store.str(m, "itemId"));
        if (rows.isEmpty() || qty <= 0 || qty > Store.num(rows.get(0), "usableQuantity")) throw new ApiError(400, "下架库位可用库存不足");
        m.addProperty("itemStockId", Store.str(rows.get(0), "id"));
        m.addProperty("locationId", Store.str(from, "locationId"));
        m.addProperty("locationName", Store.str(from, "locationName"));
        m.addProperty("toLocationId", Store.str(to, "locationId"));
        m.addProperty("toLocationName", Store.str(to, "locationName"));
        m.addProperty("quantity", qty);
        return true;
    }

    /** [moveId...]: moves each new (2043101) order's quantity from its stock row to toLocationId; failures go to failMsgList. */
    private static Object completeMoves(Request req, Store s) {
        JsonArray fails = new JsonArray();
        for (JsonElement id : req.bodyArray()) {
            JsonObject m = s.find("itemStockMoves", "moveId", id.getAsString());
            JsonObject st = m == null ? null : s.find("itemStock", "id", Store.str(m, "itemStockId"));
            int qty = m == null ? 0 : (int) Store.num(m, "quantity");
            if (m == null || !Store.matchesAny(m, "status", new String[] {"2043100", "2043101"})) {
                fails.add(id.getAsString() + "不是新记录");
            } else if (st == null || qty > Store.num(st, "usableQuantity")) {
                fails.add(id.getAsString() + "可用库存不足");
            } else {
                move(s, st, s.find("locations", "locationId", Store.str(m, "toLocationId")), qty, "2043002".equals(Store.str(m, "type")));
                m.addProperty("status", "2043102");
            }
        }
        JsonObject out = new JsonObject();
        out.add("failMsgList", fails);
        return out;
    }

    // ---- location-to-location move ----

    private static JsonObject location(Store s, String warehouseId, String name, String missing) {
        for (JsonObject l : s.select("locations", "warehouseId", warehouseId, "locationName", name)) return l;
        throw new ApiError(400, missing);
    }

    /** LocationInventoryAll of the source location {locationName, skuAmount, quantity}; a given target must exist. */
    private static Object scanLocation(Request req, Store s) {
        String wh = HomeApi.warehouseId(req);
        String from = req.param("locationName", "");
        String to = req.param("toLocationName", "");
        JsonObject out = new JsonObject();
        if (!to.isEmpty()) location(s, wh, to, "移入库位不存在");
        if (from.isEmpty()) return out;
        JsonObject l = location(s, wh, from, "移出库位不存在");
        Set<String> items = new HashSet<>();
        double qty = 0;
        for (JsonObject st : s.select("itemStock", "warehouseId", wh, "locationId", Store.str(l, "locationId"))) {
            items.add(Store.str(st, "itemId"));
            qty += Store.num(st, "quantity");
        }
        out.addProperty("locationName", from);
        out.addProperty("skuAmount", items.size());
        out.addProperty("quantity", (int) qty);
        return out;
    }

    /** Moves every stock row of the source location to the target (moveType 2043002 also turns ZP into CC and back). */
    private static Object locationMove(Request req, Store s) {
        String wh = HomeApi.warehouseId(req);
        JsonObject from = location(s, wh, req.param("locationName", ""), "移出库位不存在");
        JsonObject to = location(s, wh, req.param("toLocationName", ""), "移入库位不存在");
        if (Store.str(from, "locationId").equals(Store.str(to, "locationId"))) throw new ApiError(400, "移出库位和移入库位不能相同");
        List<JsonObject> rows = s.select("itemStock", "warehouseId", wh, "locationId", Store.str(from, "locationId"));
        if (rows.isEmpty()) throw new ApiError(400, "移出库位没有库存");
        boolean shape = "2043002".equals(req.param("moveType"));
        for (JsonObject st : rows) {
            if (Store.num(st, "lockQuantity") > 0) throw new ApiError(400, "移出库位有冻结库存，不能移库");
        }
        for (JsonObject st : rows) {
            st.addProperty("locationId", Store.str(to, "locationId"));
            st.addProperty("locationName", Store.str(to, "locationName"));
            if (shape) st.addProperty("normalFlag", "ZP".equals(Store.str(st, "normalFlag")) ? "CC" : "ZP");
        }
        return null;
    }

    // ---- replenishment tasks ----

    /** Open (2041001, 2041004) tasks of the type, by item code or barcode, grouped by replLotNum (ReplenishedBatchList rows). */
    private static Object batches(Request req, Store s) {
        String item = req.param("itemCode", "");
        java.util.Map<String, JsonObject> lots = new java.util.LinkedHashMap<>();
        for (JsonObject t : s.select("replenishmentTasks", "warehouseId", HomeApi.warehouseId(req), "type", req.param("type", ""))) {
            if (!Store.matchesAny(t, "status", new String[] {"2041001", "2041004"})) continue;
            if (!item.isEmpty() && !item.equals(Store.str(t, "itemCode")) && !item.equals(Store.str(t, "barCode"))) continue;
            JsonObject b = lots.get(Store.str(t, "replLotNum"));
            if (b == null) {
                b = t.deepCopy();
                b.remove("relPasVO");
                b.addProperty("shouldReplQuantity", 0);
                b.addProperty("actualQuantity", 0);
                b.addProperty("relPasVOCount", 0);
                lots.put(Store.str(t, "replLotNum"), b);
            }
            b.addProperty("shouldReplQuantity", Store.num(b, "shouldReplQuantity") + Store.num(t, "shouldReplQuantity"));
            b.addProperty("actualQuantity", Store.num(b, "actualQuantity") + Store.num(t, "actualQuantity"));
            b.addProperty("relPasVOCount", Store.num(b, "relPasVOCount") + 1);
        }
        return Store.page(new ArrayList<>(lots.values()), req);
    }

    private static List<JsonObject> batchTasks(Store s, String lot, String type) {
        List<JsonObject> tasks = s.select("replenishmentTasks", "replLotNum", lot, "type", type);
        if (lot.isEmpty() || tasks.isEmpty()) throw new ApiError(400, "被补批次不存在");
        return tasks;
    }

    /**
     * ReplenishedGoodsDetailResponse: the lot's tasks (relPasVO, replIdList) and the storage locations (2063009)
     * holding the item, each to give up to its usable quantity of what the tasks still need.
     */
    private static Object batchDetail(Store s, String lot, String type) {
        List<JsonObject> tasks = batchTasks(s, lot, type);
        JsonObject first = tasks.get(0);
        JsonObject out = new JsonObject();
        for (String f : new String[] {"replLotNum", "status", "customerName", "itemName", "toLocationId", "toLocationName"}) out.add(f, first.get(f));
        JsonArray ids = new JsonArray(), orders = new JsonArray(), locations = new JsonArray();
        int need = 0;
        for (JsonObject t : tasks) {
            ids.add(Store.str(t, "id"));
            JsonObject o = new JsonObject();
            o.addProperty("replId", Store.str(t, "id"));
            o.addProperty("toLocationName", Store.str(t, "toLocationName"));
            o.addProperty("shouldReplQuantity", Store.num(t, "shouldReplQuantity"));
            o.addProperty("actualQuantity", Store.num(t, "actualQuantity"));
            orders.add(o);
            need += (int) (Store.num(t, "shouldReplQuantity") - Store.num(t, "actualQuantity"));
        }
        out.addProperty("shouldReplQuantity", need);
        for (JsonObject st : s.select("itemStock", "warehouseId", Store.str(first, "warehouseId"), "itemId", Store.str(first, "itemId"))) {
            JsonObject l = s.find("locations", "locationId", Store.str(st, "locationId"));
            int qty = (int) Math.min(need, Store.num(st, "usableQuantity"));
            if (qty <= 0 || !"2063009".equals(locationTypeCode(l))) continue;
            JsonObject info = new JsonObject();
            info.addProperty("locationId", Store.str(l, "locationId"));
            info.addProperty("locationName", Store.str(l, "locationName"));
            info.addProperty("shouldReplQuantity", qty);
            info.addProperty("actualQuantity", 0);
            locations.add(info);
            need -= qty;
        }
        out.addProperty("relPasVOCount", tasks.size());
        out.add("replIdList", ids);
        out.add("relPasVO", orders);
        out.add("offShelveLocationList", locations);
        return out;
    }

    private static int offered(Request req) {
        int sum = 0;
        JsonElement list = req.body().get("locationInfoList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) sum += (int) Store.num(e.getAsJsonObject(), "actualQuantity");
        }
        return sum;
    }

    /** 400 when locationInfoList's actualQuantity falls short of what the lot's tasks still need. */
    private static Object checkBatch(Request req, Store s) {
        int need = 0;
        for (JsonObject t : batchTasks(s, req.param("replLotNum", ""), req.param("type", ""))) {
            need += (int) (Store.num(t, "shouldReplQuantity") - Store.num(t, "actualQuantity"));
        }
        if (offered(req) < need) throw new ApiError(400, "补货数量不达到预期数量");
        return true;
    }

    /** Moves each location's actualQuantity to the tasks' location and books it on the tasks in turn (full ones are 2041005). */
    private static Object submitBatch(Request req, Store s) {
        List<JsonObject> tasks = batchTasks(s, req.param("replLotNum", ""), req.param("type", ""));
        JsonObject first = tasks.get(0);
        JsonObject to = s.find("locations", "locationId", Store.str(first, "toLocationId"));
        JsonElement list = req.body().get("locationInfoList");
        for (JsonElement e : list == null || !list.isJsonArray() ? new JsonArray() : list.getAsJsonArray()) {
            JsonObject info = e.getAsJsonObject();
            int qty = (int) Store.num(info, "actualQuantity");
            List<JsonObject> rows = s.select("itemStock", "warehouseId", Store.str(first, "warehouseId"), "locationId", Store.str(info, "locationId"),
                    "itemId", Store.str(first, "itemId"));
            if (qty <= 0) continue;
            if (rows.isEmpty() || qty > Store.num(rows.get(0), "usableQuantity")) throw new ApiError(400, "下架库位可用库存不足");
            move(s, rows.get(0), to, qty, false);
            for (JsonObject t : tasks) {
                int part = (int) Math.min(qty, Store.num(t, "shouldReplQuantity") - Store.num(t, "actualQuantity"));
                t.addProperty("actualQuantity", Store.num(t, "actualQuantity") + part);
                if (Store.num(t, "actualQuantity") >= Store.num(t, "shouldReplQuantity")) t.addProperty("status", "2041005");
                qty -= part;
            }
        }
        return true;
    }

    /** SearchLocationDataResponse: the warehouse's locations by locationName and moreLocationType (type codes). */
    private static Object locationPage(Request req, Store s) {
        String types = req.param("moreLocationType", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : Store.filter(s.select("locations", "warehouseId", HomeApi.warehouseId(req)), req, "locationName")) {
            if (types.isEmpty() || java.util.Arrays.asList(types.split(",")).contains(locationTypeCode(l))) out.add(l);
        }
        return Store.page(out, req);
    }

    /**
     * ReplenishDetailDataResponse list of a claimed task: each line's actualQuantity goes from its stock at
     * locationName to actLocationId (else toLocationName); the task is done (2041005). Answers {msg}.
     */
    private static Object fullReplenishment(Request req, Store s) {
        for (JsonElement e : req.bodyArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject task = s.find("replenishmentTasks", "replLotNum", Store.str(line, "replLotNum"));
            if (task == null || !"2041004".equals(Store.str(task, "status"))) throw new ApiError(400, "补货任务未领取");
            String wh = Store.str(task, "warehouseId");
            JsonObject from = location(s, wh, Store.str(line, "locationName"), "下架库位不存在");
            String toId = Store.str(line, "actLocationId");
            JsonObject to = toId.isEmpty() ? location(s, wh, Store.str(line, "toLocationName"), "上架库位不存在") : s.find("locations", "locationId", toId);
            int qty = (int) Store.num(line, "actualQuantity");
            JsonObject st = null;
            for (JsonObject r : s.select("itemStock", "warehouseId", wh, "locationId", Store.str(from, "locationId"), "itemId", Store.str(task, "itemId"))) st = r;
            if (st == null || qty > Store.num(st, "usableQuantity")) throw new ApiError(400, "下架库位可用库存不足");
            if (qty > 0) move(s, st, to, qty, false);
            task.addProperty("actualQuantity", Store.num(task, "actualQuantity") + qty);
            task.addProperty("status", "2041005");
        }
        JsonObject out = new JsonObject();
        out.addProperty("msg", "补货成功");
        return out;
    }

    /** {list: [{itemCode, warehouseId, customerId, type, operateType 0 = claim, 1 = revoke}], recipients, recipientId}. */
    private static Object updateRecipients(Request req, Store s) {
        JsonElement list = req.body().get("list");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new ApiError(400, "请选择补货任务");
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject it = e.getAsJsonObject();
            boolean claim = Store.num(it, "operateType") == 0;
            List<JsonObject> tasks = s.select("replenishmentTasks", "itemCode", Store.str(it, "itemCode"),
                    "warehouseId", Store.str(it, "warehouseId"), "customerId", Store.str(it, "customerId"), "type", Store.str(it, "type"),
                    "status", claim ? "2041001" : "2041004");
            if (tasks.isEmpty()) throw new ApiError(400, claim ? "该任务已被领取" : "该任务未被领取");
            for (JsonObject t : tasks) {
                if (!claim && !Store.str(t, "recipientsId").equals(req.param("recipientId", ""))) throw new ApiError(400, "只能取消自己领取的任务");
                t.addProperty("status", claim ? "2041004" : "2041001");
                t.addProperty("recipients", claim ? req.param("recipients", "") : "");
                t.addProperty("recipientsId", claim ? req.param("recipientId", "") : "");
            }
        }
        return null;
    }
}
