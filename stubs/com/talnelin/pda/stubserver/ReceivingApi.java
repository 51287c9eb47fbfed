/*
 * Part of the stand-in for the warehouse server (the real one cannot be reached here): see StubServer.
 * Receiving endpoints of ApiService (api/inbound/receipt..., receiptDetail..., receive-and-shelve).
 */
package com.talnelin.pda.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The submits answer data true: the app's success callbacks take a non-null value.
 * Tables: receipts, receiptDetails (the receipt lines, ReceiveTaskItem fields), defectiveReasons,
 * snRecords {itemSn, itemId, customerId} (SNs already on record), locations (seed);
 * receiptRecords {receiptId, detailId, quantity, locationName} and dataRecords (ScanData rows) (filled by the submits).
 */
final class ReceivingApi {
    private ReceivingApi() {
    }

    static void register(StubServer server) {
        server.get("api/inbound/receipt/getByPage", ReceivingApi::receipts);
        server.get("api/inbound/shelve/page", ReceivingApi::receipts);
        server.post("api/inbound/receiptDetail/itemPage", ReceivingApi::receiptItems);
        server.get("api/inbound/receiptDetail/page", ReceivingApi::unreceivedLines);
        server.get("api/inbound/defectiveReason/list", (req, s) -> s.all("defectiveReasons"));
        server.post("/api/wms/snRecord/selectSn", ReceivingApi::checkSn);
        server.post("api/inbound/receipt/{receiptId}/scanReceiptsubmit", ReceivingApi::submitReceived);
        server.post("api/inbound/receipt/scanWholeSubmit/pda", ReceivingApi::differenceSubmit);
        server.post("/api/inbound/shelve/receiveAndShelveLocationCheck", ReceivingApi::checkLocation);
        server.post("/api/inbound/shelve/{receiptId}/receiveAndShelveSubmit", ReceivingApi::receiveAndShelve);
        server.post("/api/inbound/dataRecord/pdaScanSubmit", ReceivingApi::dataScan);
    }

    /**
     * ScanTakingListResponse (ShelvingResponse for the shelving list) of the warehouse's receipts, by
     * receipt and shelve status, entity type, receipt id, customer ref (or a part of it),
     * express code and order type, or holding a line of that itemCode / barCode. A search that finds
     * nothing answers 6001.
     */
    private static Object receipts(Request req, Store s) {
        List<JsonObject> rows = Store.filter(s.select("receipts", "warehouseId", HomeApi.warehouseId(req)), req,
                "moreReceiptStatus", "moreShelveStatus", "moreEntityType", "receiptId", "custReffId", "likeCustReffId",
                "expressCode", "orderType");
        String itemCode = req.param("itemCode", "");
        String barCode = req.param("barCode", "");
        if (!itemCode.isEmpty() || !barCode.isEmpty()) {
            rows.removeIf(r -> lines(s, Store.str(r, "receiptId")).stream().noneMatch(d ->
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
        JsonObject r = s.find("receipts", "receiptId", receiptId);
        if (r == null) throw new ApiError(400, "收货单不存在");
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
}
