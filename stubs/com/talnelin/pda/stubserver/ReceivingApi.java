/*
 * Part of the stand-in for the warehouse server (the real one cannot be reached here): see StubServer.
 * Receiving endpoints of ApiService (api/inbound/receipt..., receiptDetail..., receive-and-shelve).
 */
package com.talnelin.pda.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The submits answer data true: the app's success callbacks take a non-null value.
 * Tables: receipts, receiptDetails (the receipt lines, ReceiveTaskItem fields), defectiveReasons,
 * snRecords {itemSn, itemId, customerId} (SNs already on record), locations, itemStock (seed);
 * receiptRecords {receiptId, detailId, quantity, locationName} and dataRecords (ScanData rows) (filled by the submits);
 * containers {containerId, containerCode, warehouseId, containerStatus} and containerItems {containerId, itemId,
 * itemCode, itemName, receivedQuantity, shelvedQuantity, suggestLocationName} (container shelving);
 * freshReceipts (ReceiveTaskList fields), freshReceiptDetails {id, receiptId, itemId, itemSupplierId, itemCode,
 * itemName, customerId, barCode, expectedQuantity, expectWeight, receivedQuantity, actualWeight, shelfLife},
 * freshBarcodeRules {itemSupplierId, prefix} and freshRecords (the weighed pieces received) (weighed receiving).
 */
final class ReceivingApi {
    private ReceivingApi() {
    }

    static void register(StubServer server) {
        server.get("api/inbound/receipt/getByPage", (req, s) -> receipts(req, s, "receipts", "receiptDetails"));
        server.get("api/inbound/shelve/page", (req, s) -> receipts(req, s, "receipts", "receiptDetails"));
        server.get("api/inbound/freshReceipt/getByPage", (req, s) -> receipts(req, s, "freshReceipts", "freshReceiptDetails"));
        server.post("api/inbound/receiptDetail/itemPage", ReceivingApi::receiptItems);
        server.get("api/inbound/receiptDetail/page", ReceivingApi::unreceivedLines);
        server.get("api/inbound/defectiveReason/list", (req, s) -> s.all("defectiveReasons"));
        server.post("/api/wms/snRecord/selectSn", ReceivingApi::checkSn);
        server.post("api/inbound/receipt/{receiptId}/scanReceiptsubmit", ReceivingApi::submitReceived);
        server.post("api/inbound/receipt/scanWholeSubmit/pda", ReceivingApi::differenceSubmit);
        server.post("/api/inbound/shelve/receiveAndShelveLocationCheck", ReceivingApi::checkLocation);
        server.post("/api/inbound/shelve/{receiptId}/receiveAndShelveSubmit", ReceivingApi::receiveAndShelve);
        server.post("/api/inbound/dataRecord/pdaScanSubmit", ReceivingApi::dataScan);
        server.get("api/inbound/receiptRecord/selectShelveDetail", ReceivingApi::shelveDetail);
        server.post("api/inbound/receiptRecord/{receiptId}/quicksubmit", ReceivingApi::quickSubmit);
        server.get("/api/inbound/receiptRecord/getPdaShelveContainerList", ReceivingApi::containers);
        server.post("/api/inbound/receiptRecord/queryPdaDetailSumInfo", ReceivingApi::containerDetail);
        server.post("/api/inbound/location/pdaContainerShelve/recommendLocation", ReceivingApi::recommendLocation);
        server.post("/api/inbound/receiptRecord/containerShelveSubmit", ReceivingApi::containerShelve);
        server.post("/api/inbound/freshReceiptDetail/itemPage", ReceivingApi::freshItems);
        server.post("/api/inbound/bcFreshBarcodePr/checkVerified", ReceivingApi::readFreshLabel);
        server.post("/api/inbound/freshReceipt/{receiptId}/scanReceiptsubmit", ReceivingApi::freshSubmit);
    }

    /**
     * ScanTakingListResponse (ShelvingResponse for the shelving list) of the warehouse's receipts, by
     * receipt and shelve status, entity type, receipt id, customer ref (or a part of it),
     * express code and order type, or holding a line of that itemCode / barCode. A search that finds
     * nothing answers 6001.
     */
    private static Object receipts(Request req, Store s, String table, String lineTable) {
        List<JsonObject> rows = Store.filter(s.select(table, "warehouseId", HomeApi.warehouseId(req)), req,
                "moreReceiptStatus", "moreShelveStatus", "moreEntityType", "receiptId", "custReffId", "likeCustReffId",
                "expressCode", "orderType");
        String itemCode = req.param("itemCode", "");
        String barCode = req.param("barCode", "");
        if (!itemCode.isEmpty() || !barCode.isEmpty()) {
            rows.removeIf(r -> s.select(lineTable, "receiptId", Store.str(r, "receiptId")).stream().noneMatch(d ->
                    (itemCode.isEmpty() || Store.str(d, "itemCode").equals(itemCode))
                            && (barCode.isEmpty() || hasCode(d, barCode))));
        }
        boolean search = false;
        for (String key : new String[]{"receiptId", "custReffId", "likeCustReffId", "itemCode", "barCode", "expressCode"}) {
            if (!req.param(key, "").isEmpty()) search = true;
        }
        if (search && rows.isEmpty()) throw new ApiError(6001, "未查询到收货单");
        return Store.page(rows, req);
    }

    private static List<JsonObject> lines(Store s, String receiptId) {
        return s.select("receiptDetails", "receiptId", receiptId);
    }

    private static boolean hasCode(JsonObject line, String code) {
        for (String c : Store.str(line, "barCode").split(";")) {
            if (c.equals(code)) return true;
        }
        return false;
    }

    private static JsonObject receipt(Store s, String receiptId) {
        JsonObject r = Store.must(s.find("receipts", "receiptId", receiptId), "收货单不存在");
        return r;
    }

    /** The receipt's lines, as a plain list (one page of limit rows). */
    private static Object receiptItems(Request req, Store s) {
        receipt(s, req.param("receiptId", ""));
        return Store.page(lines(s, req.param("receiptId")), req).get("rows");
    }

    /** ScanTakingDataResponse of the lines not fully received (unReceiptDetail=1), else all lines. */
    private static Object unreceivedLines(Request req, Store s) {
        List<JsonObject> rows = lines(s, req.param("receiptId", ""));
        if ("1".equals(req.param("unReceiptDetail"))) {
            rows.removeIf(d -> Store.num(d, "receivedQuantity") >= Store.num(d, "expectedQuantity"));
        }
        return Store.page(rows, req);
    }

    /** An SN already on record for the item cannot be received again. */
    private static Object checkSn(Request req, Store s) {
        String sn = req.param("itemSn", "");
        if (sn.isEmpty()) throw new ApiError(400, "SN不能为空");
        if (!s.select("snRecords", "itemSn", sn, "itemId", req.param("itemId")).isEmpty()) {
            throw new ApiError(500, "SN已存在：" + sn);
        }
        return null;
    }

    /** Adds quantity to a line (received, and shelved when shelve), refusing more than expected. */
    private static void receiveLine(Store s, JsonObject line, int quantity, boolean shelve) {
        if (quantity <= 0) throw new ApiError(400, "收货数量必须大于0");
        if (Store.num(line, "receivedQuantity") + quantity > Store.num(line, "expectedQuantity")) {
            throw new ApiError(400, Store.str(line, "itemCode") + "收货数量超出预期数量");
        }
        line.addProperty("receivedQuantity", (int) Store.num(line, "receivedQuantity") + quantity);
        if (shelve) line.addProperty("shelveQuantity", (int) Store.num(line, "shelveQuantity") + quantity);
    }

    private static void recordSns(Store s, JsonObject line, JsonElement sns) {
        if (sns == null || !sns.isJsonArray()) return;
        for (JsonElement sn : sns.getAsJsonArray()) {
            JsonObject row = new JsonObject();
            row.addProperty("itemSn", Store.str(sn.getAsJsonObject(), "snNum"));
            row.addProperty("itemId", Store.str(line, "itemId"));
            row.addProperty("customerId", Store.str(line, "customerId"));
            s.insert("snRecords", row);
        }
    }

    /** Sums the lines into the receipt: received/shelved counts and statuses. */
    private static void refresh(Store s, JsonObject r) {
        int expected = 0, received = 0, shelved = 0;
        for (JsonObject d : lines(s, Store.str(r, "receiptId"))) {
            expected += (int) Store.num(d, "expectedQuantity");
            received += (int) Store.num(d, "receivedQuantity");
            shelved += (int) Store.num(d, "shelveQuantity");
        }
        r.addProperty("receivedQuantity", received);
        r.addProperty("shelvedQuantity", shelved);
        r.addProperty("receiptStatus", received >= expected ? 2000003 : received > 0 ? 2000002 : 2000001);
        r.addProperty("shelveStatus", shelved > 0 && shelved >= received ? 2000103 : shelved > 0 ? 2000102 : 2000101);
    }

    /** [ReceiptData]: each row's quantity (and SNs, batch, dates) received on its line; all or nothing. */
    private static Object submitReceived(Request req, Store s) {
        JsonObject r = receipt(s, req.param("receiptId"));
        JsonArray rows = req.bodyArray();
        if (rows.size() == 0) throw new ApiError(400, "暂无可提交数据");
        for (JsonElement e : rows) line(s, r, Store.str(e.getAsJsonObject(), "id"));
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject line = line(s, r, Store.str(row, "id"));
            if (Store.num(line, "receivedQuantity") + Store.num(row, "quantity") > Store.num(line, "expectedQuantity")) {
                throw new ApiError(400, Store.str(line, "itemCode") + "收货数量超出预期数量");
            }
        }
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject line = line(s, r, Store.str(row, "id"));
            receiveLine(s, line, (int) Store.num(row, "quantity"), false);
            for (String f : new String[]{"lotNumber", "productDate", "expireDate"}) {
                if (!Store.str(row, f).isEmpty()) line.addProperty(f, Store.str(row, f));
            }
            recordSns(s, line, row.get("snList"));
            record(s, r, line, (int) Store.num(row, "quantity"), "");
        }
        refresh(s, r);
        return true;
    }

    private static JsonObject line(Store s, JsonObject r, String id) {
        for (JsonObject d : lines(s, Store.str(r, "receiptId"))) {
            if (Store.str(d, "id").equals(id)) return d;
        }
        throw new ApiError(400, "收货明细不存在：" + id);
    }

    private static void record(Store s, JsonObject r, JsonObject line, int quantity, String location) {
        JsonObject rec = new JsonObject();
        rec.addProperty("receiptRecordId", s.nextId("RR"));
        rec.addProperty("receiptId", Store.str(r, "receiptId"));
        rec.addProperty("detailId", Store.str(line, "id"));
        rec.addProperty("quantity", quantity);
        rec.addProperty("locationName", location);
        s.insert("receiptRecords", rec);
    }

    /** [receiptId]: closes each receipt with what was received (the rest is the difference). */
    private static Object differenceSubmit(Request req, Store s) {
        for (JsonElement id : req.bodyArray()) {
            JsonObject r = receipt(s, id.getAsString());
            if (Store.num(r, "receiptStatus") == 2000003) throw new ApiError(400, "该收货单已收货完成");
            r.addProperty("receiptStatus", 2000003);
        }
        return true;
    }

    private static JsonObject location(Request req, Store s, String name) {
        List<JsonObject> found = s.select("locations", "warehouseId", HomeApi.warehouseId(req), "locationName", name);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The location must exist in the warehouse; answers its name. */
    private static Object checkLocation(Request req, Store s) {
        String name = req.param("locationName", "");
        if (location(req, s, name) == null) throw new ApiError(400, "库位" + name + "不存在");
        return name;
    }

    /**
     * [ReceiveAndShelveData]: each row received and shelved at its location. Every row comes back in
     * shelveResps, with errorMsg when its location or quantity fails; the records made in receiptRecordIds.
     */
    private static Object receiveAndShelve(Request req, Store s) {
        JsonObject r = receipt(s, req.param("receiptId"));
        JsonArray results = new JsonArray();
        JsonArray records = new JsonArray();
        for (JsonElement e : req.bodyArray()) {
            JsonObject row = e.getAsJsonObject();
            JsonObject line = line(s, r, Store.str(row, "id"));
            int quantity = (int) Store.num(row, "toShelveQuantity");
            String loc = Store.str(row, "locationName");
            String error = location(req, s, loc) == null ? "库位" + loc + "不存在" : null;
            if (error == null) {
                try {
                    receiveLine(s, line, quantity, true);
                } catch (ApiError ex) {
                    error = ex.getMessage();
                }
            }
            JsonObject f = new JsonObject();
            f.addProperty("itemId", Store.str(line, "itemId"));
            f.addProperty("itemName", Store.str(line, "itemName"));
            f.addProperty("locationName", loc);
            f.addProperty("toShelveQuantity", quantity);
            f.addProperty("shelvedQuantity", error == null ? quantity : 0);
            f.addProperty("errorMsg", error == null ? "" : error);
            results.add(f);
            if (error != null) continue;
            recordSns(s, line, row.get("snLists"));
            record(s, r, line, quantity, loc);
            records.add(Store.str(s.all("receiptRecords").get(s.all("receiptRecords").size() - 1), "receiptRecordId"));
        }
        refresh(s, r);
        JsonObject out = new JsonObject();
        out.add("shelveResps", results);
        out.add("receiptRecordIds", records);
        return out;
    }

    /** {dataScanList: [ScanData]}: the scanned receipt-location-item counts are kept for comparison; a receipt must exist. */
    private static Object dataScan(Request req, Store s) {
        JsonElement list = req.body().get("dataScanList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new ApiError(400, "提交数据不能为空");
        for (JsonElement e : list.getAsJsonArray()) {
            String receipt = Store.str(e.getAsJsonObject(), "receiptCode");
            if (s.find("receipts", "receiptId", receipt) == null) throw new ApiError(400, "单据" + receipt + "不存在");
        }
        for (JsonElement e : list.getAsJsonArray()) s.insert("dataRecords", e.getAsJsonObject().deepCopy());
        return true;
    }

    // ---- scan shelving ----

    /**
     * ShelvingGoodsResponse: the receipt's received lines (or those whose item code or one of whose
     * barcodes is scanItemCode), each with id = [line id], its shelve status and, as suggestLocation,
     * where the item already lies in the warehouse.
     */
    private static Object shelveDetail(Request req, Store s) {
        JsonObject r = receipt(s, req.param("receiptId", ""));
        String code = req.param("scanItemCode", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : lines(s, Store.str(r, "receiptId"))) {
            if (Store.num(d, "receivedQuantity") <= 0) continue;
            if (!code.isEmpty() && !Store.str(d, "itemCode").equalsIgnoreCase(code) && !hasCode(d, code)) continue;
            JsonObject row = d.deepCopy();
            JsonArray ids = new JsonArray();
            ids.add(Store.str(d, "id"));
            row.add("id", ids);
            row.addProperty("receiptDetailId", Store.str(d, "id"));
            for (String f : new String[]{"custReffId", "entryOrderId", "warehouseId", "customerName", "orderType", "receiptStatus"}) {
                if (r.has(f)) row.add(f, r.get(f).deepCopy());
            }
            double shelved = Store.num(d, "shelveQuantity"), received = Store.num(d, "receivedQuantity");
            row.addProperty("shelveStatus", shelved >= received ? 2000103 : shelved > 0 ? 2000102 : 2000101);
            List<JsonObject> stock = s.select("itemStock", "warehouseId", Store.str(r, "warehouseId"), "itemId", Store.str(d, "itemId"));
            row.addProperty("suggestLocation", stock.isEmpty() ? "" : Store.str(stock.get(0), "locationName"));
            for (String f : new String[]{"containerCode", "lotNumber", "productDate", "expireDate"}) {
                if (Store.str(row, f).isEmpty()) row.addProperty(f, "");
            }
            rows.add(row);
        }
        return Store.page(rows, req);
    }

    /**
     * {shelveSubmitItemDTOList: [ShelvingRequest]}: each row shelved on its line (recordId) at its
     * location. Rows whose location is unknown or whose quantity is more than is left to shelve come
     * back in failLocations; the others' locations in successLocations.
     */
    private static Object quickSubmit(Request req, Store s) {
        JsonObject r = receipt(s, req.param("receiptId"));
        JsonElement list = req.body().get("shelveSubmitItemDTOList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new ApiError(400, "上架明细不能为空");
        JsonArray success = new JsonArray();
        JsonArray failed = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            JsonObject line = line(s, r, Store.str(row, "recordId"));
            int quantity = (int) Store.num(row, "quantity");
            String loc = Store.str(row, "locationName");
            String error = location(req, s, loc) == null ? "库位" + loc + "不存在"
                    : quantity <= 0 || Store.num(line, "shelveQuantity") + quantity > Store.num(line, "receivedQuantity")
                    ? Store.str(line, "itemCode") + "上架数量超出可上架数量" : null;
            if (error != null) {
                JsonObject f = new JsonObject();
                f.addProperty("locationName", loc);
                f.addProperty("errorMsg", error);
                failed.add(f);
                continue;
            }
            line.addProperty("shelveQuantity", (int) Store.num(line, "shelveQuantity") + quantity);
            success.add(loc);
        }
        refresh(s, r);
        JsonObject out = new JsonObject();
        out.add("successLocations", success);
        out.add("failLocations", failed);
        return out;
    }

    // ---- container shelving ----

    private static JsonObject container(Store s, String field, String value) {
        JsonObject c = Store.must(s.find("containers", field, value), "容器" + value + "不存在");
        return c;
    }

    private static int need(JsonObject item) {
        return (int) (Store.num(item, "receivedQuantity") - Store.num(item, "shelvedQuantity"));
    }

    /** [ContainerShelvingData]: the warehouse's containers that still hold goods to shelve. */
    private static Object containers(Request req, Store s) {
        JsonArray out = new JsonArray();
        for (JsonObject c : s.select("containers", "warehouseId", HomeApi.warehouseId(req))) {
            int sku = 0, received = 0, shelved = 0;
            for (JsonObject i : s.select("containerItems", "containerId", Store.str(c, "containerId"))) {
                sku++;
                received += (int) Store.num(i, "receivedQuantity");
                shelved += (int) Store.num(i, "shelvedQuantity");
            }
            if (shelved >= received) continue;
            JsonObject row = c.deepCopy();
            row.addProperty("skuNum", sku);
            row.addProperty("receivedQuantity", received);
            row.addProperty("shelveQuantity", shelved);
            out.add(row);
        }
        return out;
    }

    /** [ContainerShelvingGoodsDetailData] of the container's items still to shelve, each carrying the remaining totals. */
    private static Object containerDetail(Request req, Store s) {
        JsonObject c = container(s, "containerId", req.param("containerId", ""));
        List<JsonObject> open = new ArrayList<>();
        int remaining = 0;
        for (JsonObject i : s.select("containerItems", "containerId", Store.str(c, "containerId"))) {
            if (need(i) <= 0) continue;
            open.add(i);
            remaining += need(i);
        }
        if (open.isEmpty()) throw new ApiError(400, "容器" + Store.str(c, "containerCode") + "已全部上架</br>请扫描其他容器");
        JsonArray out = new JsonArray();
        for (JsonObject i : open) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"containerId", "itemId", "itemCode", "itemName", "receivedQuantity", "suggestLocationName"}) {
                row.add(f, i.get(f));
            }
            row.addProperty("needShelveQuantity", need(i));
            row.addProperty("remainingItemIdSize", open.size());
            row.addProperty("remainingReceivedQuantity", remaining);
            out.add(row);
        }
        return out;
    }

    /**
     * Puts on each item still to shelve the first warehouse location that holds its stock, else the
     * first storage location. The app reads the recommendation from the message of a status-200
     * answer, hence ApiError(200, ...).
     */
    private static Object recommendLocation(Request req, Store s) {
        JsonObject c = container(s, "containerCode", req.param("containerCode", ""));
        List<String> names = new ArrayList<>();
        for (JsonObject i : s.select("containerItems", "containerId", Store.str(c, "containerId"))) {
            if (need(i) <= 0) continue;
            List<JsonObject> at = s.select("itemStock", "warehouseId", Store.str(c, "warehouseId"), "itemId", Store.str(i, "itemId"));
            if (at.isEmpty()) at = s.select("locations", "warehouseId", Store.str(c, "warehouseId"), "locationType", "存储位");
            String loc = at.isEmpty() ? "" : Store.str(at.get(0), "locationName");
            i.addProperty("suggestLocationName", loc);
            names.add(Store.str(i, "itemCode") + "：" + loc);
        }
        throw new ApiError(200, "推荐库位 " + String.join("，", names));
    }

    /** [ContainerShelvingGoodsDetailData]: each row's shelveQty shelved from its container at its location; all or nothing. */
    private static Object containerShelve(Request req, Store s) {
        List<JsonObject[]> todo = new ArrayList<>();
        for (JsonElement e : req.bodyArray()) {
            JsonObject row = e.getAsJsonObject();
            JsonObject c = container(s, "containerId", Store.str(row, "containerId"));
            List<JsonObject> found = s.select("containerItems", "containerId", Store.str(c, "containerId"), "itemId", Store.str(row, "itemId"));
            if (found.isEmpty()) throw new ApiError(400, "容器中无此商品：" + Store.str(row, "itemCode"));
            String loc = Store.str(row, "locationName");
            if (location(req, s, loc) == null) throw new ApiError(400, "库位" + loc + "不存在");
            if (Store.num(row, "shelveQty") > need(found.get(0))) throw new ApiError(400, Store.str(row, "itemCode") + "上架数量超出待上架数量");
            todo.add(new JsonObject[]{c, found.get(0), row});
        }
        for (JsonObject[] t : todo) {
            t[1].addProperty("shelvedQuantity", (int) (Store.num(t[1], "shelvedQuantity") + Store.num(t[2], "shelveQty")));
            t[0].addProperty("containerStatus", "2062204");
        }
        return true;
    }

    // ---- weighed receiving (fresh goods) ----

    private static JsonObject freshReceipt(Store s, String receiptId) {
        JsonObject r = Store.must(s.find("freshReceipts", "receiptId", receiptId), "收货单不存在");
        return r;
    }

    private static BigDecimal dec(JsonObject row, String field) {
        return new BigDecimal(Store.str(row, field).isEmpty() ? "0" : Store.str(row, field));
    }

    /**
     * WeightResponse of a fresh receipt: its lines (status 3 once fully received), one customer item
     * per line in the same order, and the expected and received totals.
     */
    private static Object freshItems(Request req, Store s) {
        JsonObject r = freshReceipt(s, req.param("receiptId", ""));
        JsonArray details = new JsonArray();
        JsonArray items = new JsonArray();
        int expected = 0, received = 0;
        BigDecimal expectWeight = BigDecimal.ZERO, receivedWeight = BigDecimal.ZERO;
        for (JsonObject d : s.select("freshReceiptDetails", "receiptId", Store.str(r, "receiptId"))) {
            JsonObject row = d.deepCopy();
            row.addProperty("status", Store.num(d, "receivedQuantity") >= Store.num(d, "expectedQuantity") ? 3 : 0);
            row.add("totalWeight", d.get("actualWeight"));
            details.add(row);
            JsonObject item = new JsonObject();
            for (String f : new String[]{"itemId", "itemCode", "itemName", "customerId", "barCode", "itemSupplierId", "shelfLife"}) {
                item.add(f, d.get(f));
            }
            items.add(item);
            expected += (int) Store.num(d, "expectedQuantity");
            received += (int) Store.num(d, "receivedQuantity");
            expectWeight = expectWeight.add(dec(d, "expectWeight"));
            receivedWeight = receivedWeight.add(dec(d, "actualWeight"));
        }
        JsonObject out = new JsonObject();
        for (String f : new String[]{"receiptId", "entryOrderId", "itemSupplierId", "itemSupplierName"}) out.add(f, r.get(f));
        out.addProperty("expectQuantity", expected);
        out.addProperty("expectWeight", expectWeight);
        out.addProperty("receivedCount", received);
        out.addProperty("receivedWeight", receivedWeight);
        out.add("receiptDetails", details);
        out.add("customerItemDTOs", items);
        return out;
    }

    /**
     * Reads a fresh-goods label by its supplier's rule: prefix, weight in grams (5 digits), production
     * date yyMMdd; the expiry is the production date plus shelfLife days. A label that does not follow
     * the rule reads as weight 0 without dates.
     */
    static Object readFreshLabel(Request req, Store s) {
        List<JsonObject> rules = s.select("freshBarcodeRules", "itemSupplierId", req.param("itemSupplierId", ""));
        if (rules.isEmpty()) throw new ApiError(400, "该供应商未配置条码解析规则");
        String code = req.param("barcode", "");
        String prefix = Store.str(rules.get(0), "prefix");
        JsonObject out = new JsonObject();
        out.addProperty("barCode", code);
        out.addProperty("actualWeight", 0);
        if (code.startsWith(prefix) && code.length() == prefix.length() + 11 && code.substring(prefix.length()).matches("\\d+")) {
            String rest = code.substring(prefix.length());
            try {
                java.time.LocalDate made = java.time.LocalDate.parse("20" + rest.substring(5), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
                out.addProperty("actualWeight", new BigDecimal(rest.substring(0, 5)).movePointLeft(3));
                out.addProperty("productDate", made.toString());
                out.addProperty("expireDate", made.plusDays(req.intParam("shelfLife", 0)).toString());
                out.addProperty("validityPeriod", req.intParam("shelfLife", 0));
            } catch (java.time.DateTimeException e) {
                // not a date: read as weight 0
            }
        }
        return out;
    }

    /** [WeightReceived]: each weighed piece received on its line unless the line is already full; ListResponse counts. */
    private static Object freshSubmit(Request req, Store s) {
        JsonObject r = freshReceipt(s, req.param("receiptId"));
        int ok = 0;
        JsonArray failed = new JsonArray();
        for (JsonElement e : req.bodyArray()) {
            JsonObject row = e.getAsJsonObject();
            JsonObject d = null;
            for (JsonObject x : s.select("freshReceiptDetails", "receiptId", Store.str(r, "receiptId"), "id", Store.str(row, "id"))) d = x;
            int quantity = (int) Store.num(row, "quantity");
            if (d == null || Store.num(d, "receivedQuantity") + quantity > Store.num(d, "expectedQuantity")) {
                failed.add(d == null ? row : d.deepCopy());
                continue;
            }
            d.addProperty("receivedQuantity", (int) Store.num(d, "receivedQuantity") + quantity);
            d.addProperty("actualWeight", dec(d, "actualWeight").add(dec(row, "actualWeight")));
            JsonObject rec = row.deepCopy();
            rec.addProperty("receiptId", Store.str(r, "receiptId"));
            s.insert("freshRecords", rec);
            ok++;
        }
        int expected = 0, received = 0;
        for (JsonObject d : s.select("freshReceiptDetails", "receiptId", Store.str(r, "receiptId"))) {
            expected += (int) Store.num(d, "expectedQuantity");
            received += (int) Store.num(d, "receivedQuantity");
        }
        r.addProperty("receivedQuantity", received);
        r.addProperty("receiptStatus", received >= expected ? 2000003 : received > 0 ? 2000002 : 2000001);
        JsonObject out = new JsonObject();
        out.addProperty("successNum", ok);
        out.addProperty("failNum", failed.size());
        out.addProperty("failStr", failed.size() == 0 ? "" : "超出预期数量");
        out.add("failList", failed);
        return out;
    }
}
