package com.talnelin.pda.cwms;

import static com.talnelin.pda.cwms.AppTestSupport.currentScreen;
import static com.talnelin.pda.cwms.AppTestSupport.findText;
import static com.talnelin.pda.cwms.AppTestSupport.tap;
import static com.talnelin.pda.cwms.AppTestSupport.scan;
import static com.talnelin.pda.cwms.AppTestSupport.waitFor;
import static com.talnelin.pda.cwms.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.talnelin.pda.cwms.data.model.bean.InventoryListRsp.DataBean.RowsBean;
import com.talnelin.pda.cwms.ui.activity.MainActivity;
import com.talnelin.pda.cwms.ui.fragment.BoxCodeScanningFragment;
import com.talnelin.pda.cwms.ui.fragment.InventoryAllFragment;
import com.talnelin.pda.cwms.ui.fragment.InventoryCategorizeFragment;
import com.talnelin.pda.cwms.ui.fragment.InventoryDetailsFragment;
import com.talnelin.pda.cwms.ui.fragment.InventoryListFragment;
import com.talnelin.pda.cwms.ui.fragment.InventoryTransferFragment;
import com.talnelin.pda.cwms.ui.fragment.ProductProfileFragment;
import com.talnelin.pda.cwms.ui.fragment.RealTimeInventoryFragment;
import com.talnelin.pda.cwms.ui.fragment.ReplenishGoodsDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.ReplenishedGoodsDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.ReplenishedGoodsListFragment;
import com.talnelin.pda.cwms.ui.fragment.ReplenishmentDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.ReplenishmentListFragment;
import com.talnelin.pda.cwms.ui.fragment.StockDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.StockoutTransferFragment;
import com.talnelin.pda.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A tall screen, so that the home menu's lower items are laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class InventoryJobsTest {
    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();
    private MainActivity main;

    /** Opens the main screen as admin and taps the home menu item, waiting for the screen of that class. */
    private Fragment open(String menu, Class<?> screen) {
        main = AppTestSupport.openMain("admin");
        tap(root(), menu);
        waitFor(() -> screen.isInstance(currentScreen(main)));
        return currentScreen(main);
    }

    private View root() {
        return main.getWindow().getDecorView();
    }

    private void waitForText(String text) {
        waitFor(() -> findText(root(), text) != null);
    }

    private JsonObject row(String table, String id) {
        return server.store().find(table, "id", id);
    }

    // ---- J1, J3, J4 ----

    @Test
    public void stocktakeLineIsCountedByScansAndSubmittedIntoTheStock() {
        openLine("PD202612160001", "保温杯 500ml 白色");
        for (int i = 0; i < 3; i++) scan("6901234567892");
        tap(root(), "提交");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog diff = ShadowDialog.getLatestDialog();
        diff.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> Store.num(row("stockTakingDetails", "PDMX0001"), "operateStatus") == 2);
        assertEquals(3, (int) Store.num(row("stockTakingDetails", "PDMX0001"), "stockTakingQuantity"));
        assertEquals(-117, (int) Store.num(row("stockTakingDetails", "PDMX0001"), "diffTakingQuantity"));
        assertEquals(3, (int) Store.num(server.store().find("itemStock", "id", "S001"), "quantity"));
        waitFor(() -> currentScreen(main) instanceof InventoryCategorizeFragment);
    }

    /** From the stocktake list to the count screen of one line. */
    private InventoryDetailsFragment openLine(String stocktake, String itemName) {
        open("盘点任务", InventoryListFragment.class);
        waitForText(stocktake + "(主盘)");
        tap(root(), stocktake + "(主盘)");
        waitFor(() -> currentScreen(main) instanceof InventoryCategorizeFragment);
        waitForText(itemName);
        tap(root(), itemName);
        waitFor(() -> currentScreen(main) instanceof InventoryDetailsFragment);
        InventoryDetailsFragment details = (InventoryDetailsFragment) currentScreen(main);
        waitFor(() -> details.getList().size() == 1);
        return details;
    }

    @Test
    public void stagedCountIsStoredWithoutTouchingTheStockAndAnUnknownBarcodeCountsNothing() {
        openLine("PD202612160001", "无线蓝牙耳机 黑色");
        scan("6900000000000");
        waitForToast("暂无数据");
        scan("SKU10002");
        tap(root(), "暂存");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> Store.num(row("stockTakingDetails", "PDMX0002"), "operateStatus") == 1);
        assertEquals(1, (int) Store.num(row("stockTakingDetails", "PDMX0002"), "stockTakingQuantity"));
        assertEquals(40, (int) Store.num(server.store().find("itemStock", "id", "S002"), "quantity"));
    }

    @Test
    public void submittedLineBlocksScansAndSubmits() {
        openLine("PD202612150002", "冻干草莓脆 50g");
        scan("6909876543212");
        waitForToast("已提交不能扫描");
        tap(root(), "提交");
        waitForToast("已完成不能提交");
        assertEquals(200, (int) Store.num(row("stockTakingDetails", "PDMX0003"), "stockTakingQuantity"));
    }

    // ---- J2 ----

    @Test
    public void randomStocktakeNeedsAnOwnerThenIsCreatedWithItsLines() {
        Fragment f = open("盘点任务", InventoryListFragment.class);
        waitForText("PD202612160001(主盘)");
        f.requireView().findViewById(R.id.tv_right_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_dynamic_inventory).performClick();
        waitForToast("暂不支持，敬请期待");
        sheet.findViewById(R.id.tv_random_inventory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog config = ShadowDialog.getLatestDialog();
        config.findViewById(R.id.tv_confirm).performClick();
        waitForToast("请选择货主");
        // the owner list drops down once it has loaded
        waitFor(() -> {
            config.findViewById(R.id.tv_select_customer).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        ListView owners = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        owners.performItemClick(null, 1, 1);
        config.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> server.store().all("stockTakings").size() == 3);
        JsonObject created = server.store().all("stockTakings").get(2);
        assertEquals("C002", Store.str(created, "customerId"));
        waitForText(Store.str(created, "id") + "(主盘)");
        assertEquals(1, server.store().select("stockTakingDetails", "stockTakingId", Store.str(created, "id")).size());
    }

    // ---- J5 ----

    @Test
    public void realTimeInventoryOfAScannedLocationShowsRowsAndTotals() {
        Fragment f = open("实时库存", RealTimeInventoryFragment.class);
        scan("A01-01-01");
        waitForText("SKU10001");
        waitFor(() -> "120".contentEquals(f.requireView().<TextView>findViewById(R.id.tv_inventory_live_total).getText()));
        assertEquals("1", f.requireView().<TextView>findViewById(R.id.tv_type_num).getText().toString());
    }

    // ---- K2 ----

    @Test
    public void locationMoveShowsTheSourceStockThenMovesItAll() {
        Fragment f = open("库位移库", InventoryAllFragment.class);
        f.requireView().findViewById(R.id.btn_commit).performClick();
        waitForToast("请扫描输入移出库位");
        f.requireView().findViewById(R.id.et_locationName).requestFocus();
        scan("A01-01-02");
        waitFor(() -> "40".contentEquals(f.requireView().<TextView>findViewById(R.id.tv_goods_num).getText()));
        assertEquals("1", f.requireView().<TextView>findViewById(R.id.tv_sku).getText().toString());
        f.requireView().findViewById(R.id.btn_commit).performClick();
        waitForToast("请扫描输入移入库位");
        scan("B02-03-01");
        f.requireView().findViewById(R.id.btn_commit).performClick();
        waitForToast("移库成功");
        assertEquals("L003", Store.str(server.store().find("itemStock", "id", "S002"), "locationId"));
    }

    @Test
    public void locationMoveRefusesAnUnknownSourceAndTheSameLocation() {
        Fragment f = open("库位移库", InventoryAllFragment.class);
        scan("Z99-99-99");
        waitForToast("移出库位不存在");
        scan("A01-01-02");
        waitFor(() -> "40".contentEquals(f.requireView().<TextView>findViewById(R.id.tv_goods_num).getText()));
        scan("A01-01-02");
        f.requireView().findViewById(R.id.btn_commit).performClick();
        waitForToast("移出库位和移入库位不能相同");
        assertEquals("L002", Store.str(server.store().find("itemStock", "id", "S002"), "locationId"));
    }

    // ---- L1 ----

    @Test
    public void replenishmentTaskIsClaimedFromTheList() {
        open("补货任务", ReplenishmentListFragment.class);
        waitForText("BH202612160001");
        tap(root(), "领取");
        waitFor(() -> "2041004".equals(Store.str(row("replenishmentTasks", "BH0001"), "status")));
        assertEquals("管理员", Store.str(row("replenishmentTasks", "BH0001"), "recipients"));
    }

    @Test
    public void claimedReplenishmentTaskIsRevokedByItsClaimer() {
        server.store().find("replenishmentTasks", "id", "BH0001").addProperty("status", "2041004");
        server.store().find("replenishmentTasks", "id", "BH0001").addProperty("recipientsId", "U001");
        open("补货任务", ReplenishmentListFragment.class);
        waitForText("BH202612160001");
        tap(root(), "取消领取");
        waitFor(() -> "2041001".equals(Store.str(row("replenishmentTasks", "BH0001"), "status")));
        assertEquals("", Store.str(row("replenishmentTasks", "BH0001"), "recipientsId"));
    }

    @Test
    public void replenishmentSearchByLotNumberListsOnlyItsTask() {
        Fragment f = open("补货任务", ReplenishmentListFragment.class);
        waitForText("BH202612160001");
        waitForText("BH202612160002");
        com.yanzhenjie.recyclerview.SwipeRecyclerView rows = f.requireView().findViewById(R.id.recycler_view);
        scan("BH202612160002");
        waitFor(() -> rows.getOriginAdapter().getItemCount() == 1 && findText(root(), "BH202612160001") == null);
    }

    // ---- J7, J8, J9 ----

    /** Opens the stock detail screen and searches the scanned location; answers its row list. */
    private ListView stockOf(String location) {
        Fragment f = open("库存详情", StockDetailFragment.class);
        f.requireView().findViewById(R.id.et_locationName).requestFocus();
        scan(location);
        ListView rows = f.requireView().findViewById(R.id.contentView);
        waitFor(() -> rows.getAdapter().getCount() > 0);
        return rows;
    }

    /** Selects the first row and opens the move (or, with profit, the profit/loss) dialog. */
    private Dialog dialogOf(ListView rows, boolean profit) {
        rows.performItemClick(null, 0, 0);
        root().findViewById(profit ? R.id.btn_profit : R.id.btn_move).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(profit ? R.id.et_adjustQty : R.id.et_destQty) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void confirm(Dialog d, int field, String value, String toast) {
        d.<EditText>findViewById(field).setText(value);
        d.findViewById(R.id.btn_yes).performClick();
        waitForToast(toast);
    }

    @Test
    public void stockDetailListsTheScannedLocationAndAnItemSearch() {
        ListView rows = stockOf("A01-01-01");
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("SKU10001", ((RowsBean) rows.getAdapter().getItem(0)).getItemCode());
        root().<EditText>findViewById(R.id.et_locationName).setText("");
        root().<EditText>findViewById(R.id.et_code).setText("6909876543212");
        root().findViewById(R.id.tv_right_title).performClick();
        waitFor(() -> rows.getAdapter().getCount() == 1 && "SKU20001".equals(((RowsBean) rows.getAdapter().getItem(0)).getItemCode()));
    }

    @Test
    public void stockDetailRowIsMovedToAnotherLocation() {
        Dialog d = dialogOf(stockOf("A01-01-02"), false);
        d.<EditText>findViewById(R.id.et_destQty).setText("5");
        d.findViewById(R.id.et_destLocation).requestFocus();
        scan("B02-03-01");
        d.findViewById(R.id.btn_yes).performClick();
        waitForToast("移库成功");
        assertEquals(35, (int) Store.num(server.store().find("itemStock", "id", "S002"), "usableQuantity"));
        assertEquals(5, (int) Store.num(server.store().select("itemStock", "locationName", "B02-03-01", "itemId", "I002").get(0), "quantity"));
    }

    @Test
    public void stockDetailMoveChecksQuantityTargetContainerAndLocation() {
        JsonObject rule = new JsonObject();
        rule.addProperty("customerId", "C001");
        rule.addProperty("stockBindContainer", true);
        server.store().insert("customerRules", rule);
        Dialog d = dialogOf(stockOf("A01-01-02"), false);
        confirm(d, R.id.et_destQty, "", "移库数量需为整数");
        confirm(d, R.id.et_destQty, "41", "移库数量有误");
        confirm(d, R.id.et_destQty, "40", "目标库位不能为空");
        d.<EditText>findViewById(R.id.et_destLocation).setText("A01-01-02");
        confirm(d, R.id.et_destQty, "40", "目标容器不能为空");
        d.<EditText>findViewById(R.id.et_container).setText("C-01");
        confirm(d, R.id.et_destQty, "40", "不能同库位移动");
        d.<EditText>findViewById(R.id.et_destLocation).setText("Z99");
        confirm(d, R.id.et_destQty, "40", "目标库位不存在");
        assertEquals(40, (int) Store.num(server.store().find("itemStock", "id", "S002"), "usableQuantity"));
    }

    @Test
    public void stockDetailProfitAndLossChangesTheStock() {
        Dialog d = dialogOf(stockOf("A01-01-02"), true);
        confirm(d, R.id.et_adjustQty, "-3", "损益成功");
        assertEquals(37, (int) Store.num(server.store().find("itemStock", "id", "S002"), "quantity"));
    }

    @Test
    public void profitAndLossNeedsANonZeroIntegerNotBelowTheUsableQuantity() {
        Dialog d = dialogOf(stockOf("A01-01-02"), true);
        confirm(d, R.id.et_adjustQty, "1.5", "损益数量需为整数");
        confirm(d, R.id.et_adjustQty, "0", "损益数量有误");
        confirm(d, R.id.et_adjustQty, "-41", "损益数量有误");
        assertEquals(40, (int) Store.num(server.store().find("itemStock", "id", "S002"), "quantity"));
    }

    @Test
    public void differenceLocationCykwMayLoseMoreThanItsUsableStock() {
        JsonObject location = new JsonObject();
        location.addProperty("locationId", "L099");
        location.addProperty("locationName", "CYKW");
        location.addProperty("warehouseId", "WH001");
        location.addProperty("locationType", "差异位");
        server.store().insert("locations", location);
        JsonObject st = server.store().find("itemStock", "id", "S002").deepCopy();
        st.addProperty("id", "S099");
        st.addProperty("locationId", "L099");
        st.addProperty("locationName", "CYKW");
        server.store().insert("itemStock", st);
        Dialog d = dialogOf(stockOf("CYKW"), true);
        confirm(d, R.id.et_adjustQty, "-41", "损益成功");
        assertEquals(-1, (int) Store.num(server.store().find("itemStock", "id", "S099"), "quantity"));
    }

    @Test
    public void cacheLocationRowsCanBeNeitherMovedNorAdjusted() {
        JsonObject st = server.store().find("itemStock", "id", "S002").deepCopy();
        st.addProperty("id", "S099");
        st.addProperty("locationId", "L004");
        st.addProperty("locationName", "SH-01");
        server.store().insert("itemStock", st);
        ListView rows = stockOf("SH-01");
        root().findViewById(R.id.btn_profit).performClick();
        waitForToast("请选择一条记录");
        rows.performItemClick(null, 0, 0);
        root().findViewById(R.id.btn_move).performClick();
        waitForToast("出入库缓存库位和发货异常库位和异常库位不支持移库");
        root().findViewById(R.id.btn_profit).performClick();
        waitForToast("出入库缓存库位和发货异常库位、补货缓存库位和冻结库位不可损益");
    }

    // ---- J6 ----

    /** Searches the location on the real-time inventory screen and opens the move dialog of its first row. */
    private Dialog moveDialogOf(String location) {
        open("实时库存", RealTimeInventoryFragment.class);
        scan(location);
        waitFor(() -> root().findViewById(R.id.tv_book_num) != null);
        root().findViewById(R.id.tv_book_num).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_location_new) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void realTimeRowIsMovedToAListedTargetDespiteTheRecommendation() {
        Dialog d = moveDialogOf("A01-01-02");
        scan("B02-03-01");
        waitForToast("扫描或选择库位和系统推荐库位不一致，请确认");
        d.<EditText>findViewById(R.id.et_quantity).setText("15");
        d.findViewById(R.id.btn_submit).performClick();
        waitForToast("提交成功");
        assertEquals(25, (int) Store.num(server.store().find("itemStock", "id", "S002"), "usableQuantity"));
        assertEquals(15, (int) Store.num(server.store().select("itemStock", "locationName", "B02-03-01", "itemId", "I002").get(0), "quantity"));
    }

    @Test
    public void realTimeMoveChecksTargetLocationAndQuantity() {
        Dialog d = moveDialogOf("A01-01-02");
        scan("SH-01");
        waitForToast("该库位不满足移库要求，请检查扫描内容");
        d.findViewById(R.id.btn_submit).performClick();
        waitForToast("请选择目标库");
        scan("A01-01-02");
        d.findViewById(R.id.btn_submit).performClick();
        waitForToast("下架库位和上架库位一致无法移库，请检查");
        scan("B02-03-01");
        d.<EditText>findViewById(R.id.et_quantity).setText("0");
        d.findViewById(R.id.btn_submit).performClick();
        waitForToast("数量必须大于0");
        d.<EditText>findViewById(R.id.et_quantity).setText("41");
        d.findViewById(R.id.btn_submit).performClick();
        waitForToast("移库数量有误");
        assertEquals(40, (int) Store.num(server.store().find("itemStock", "id", "S002"), "usableQuantity"));
    }

    /** Picks the entry at this position in the latest drop-down list. */
    private static void pick(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().<ListView>findViewById(R.id.listview).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shapeMoveTurnsTheMovedStockDefective() {
        Dialog d = moveDialogOf("A01-01-02");
        d.findViewById(R.id.tv_inventory_type).performClick();
        pick(1);
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_reason).getVisibility());
        scan("B02-03-01");
        d.<EditText>findViewById(R.id.et_quantity).setText("10");
        d.findViewById(R.id.btn_submit).performClick();
        waitForToast("提交成功");
        JsonObject moved = server.store().select("itemStock", "locationName", "B02-03-01", "itemId", "I002").get(0);
        assertEquals("CC", Store.str(moved, "normalFlag"));
        assertEquals(10, (int) Store.num(moved, "quantity"));
    }

    // ---- K1 ----

    /** Filters the move orders by location and item scans, then confirms the first shown order. */
    private void confirmMoveOrder(String location, String item, String otherItem) {
        open("库内移库", InventoryTransferFragment.class);
        waitForText(otherItem);
        root().findViewById(R.id.et_inventory).requestFocus();
        scan(location);
        waitFor(() -> root().findViewById(R.id.et_code).hasFocus());
        scan(item);
        waitFor(() -> findText(root(), otherItem) == null);
        tap(root(), "确定");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void moveOrderIsConfirmedAndMovesItsStock() {
        confirmMoveOrder("A01-01-02", "SKU10002", "保温杯 500ml 白色");
        waitForToast("已完成移库");
        assertEquals("2043102", Store.str(server.store().find("itemStockMoves", "moveId", "YK0001"), "status"));
        assertEquals(30, (int) Store.num(server.store().find("itemStock", "id", "S002"), "usableQuantity"));
    }

    @Test
    public void moveOrderOverTheUsableStockShowsTheServersFailure() {
        confirmMoveOrder("A01-01-01", "6901234567892", "无线蓝牙耳机 黑色");
        waitForToast("YK0002可用库存不足");
        assertEquals("2043101", Store.str(server.store().find("itemStockMoves", "moveId", "YK0002"), "status"));
    }

    @Test
    public void moveOrderScansOfAnUnknownLocationOrGoodsAreRefused() {
        open("库内移库", InventoryTransferFragment.class);
        waitForText("保温杯 500ml 白色");
        root().findViewById(R.id.et_inventory).requestFocus();
        scan("Z99-99-99");
        waitForToast("请扫描有效的库位");
        assertTrue(root().findViewById(R.id.et_inventory).hasFocus());
        root().findViewById(R.id.et_code).requestFocus();
        scan("SKU99999");
        waitForToast("请扫描有效的商品");
    }

    // ---- L2 ----

    /** Opens the replenishment task of this lot number from the task list. */
    private void openTask(String lot) {
        open("补货任务", ReplenishmentListFragment.class);
        waitForText(lot);
        tap(root(), lot);
        waitFor(() -> currentScreen(main) instanceof ReplenishmentDetailFragment);
        waitFor(() -> root().findViewById(R.id.et_actual_replenish_num) != null);
    }

    @Test
    public void claimedReplenishmentIsExecutedInFull() {
        openTask("BH202612160002");
        EditText num = root().findViewById(R.id.et_actual_replenish_num);
        num.setText("40");
        num.onEditorAction(EditorInfo.IME_ACTION_DONE);
        root().findViewById(R.id.tv_upLocation_actually).requestFocus();
        scan("A01-01-02");
        waitFor(() -> findText(root(), "A01-01-02") != null);
        tap(root(), "提交");
        waitForToast("补货成功");
        assertEquals("2041005", Store.str(row("replenishmentTasks", "BH0002"), "status"));
        assertEquals(160, (int) Store.num(server.store().find("itemStock", "id", "S003"), "usableQuantity"));
        assertEquals(40, (int) Store.num(server.store().select("itemStock", "locationName", "A01-01-02", "itemId", "I003").get(0), "quantity"));
    }

    @Test
    public void replenishmentRefusesUnknownCodesAndLocationsAndPartialSubmits() {
        openTask("BH202612160002");
        root().findViewById(R.id.edit_scan_pick_code).requestFocus();
        scan("BHD9999");
        waitForToast("暂无数据");
        root().findViewById(R.id.tv_upLocation_actually).requestFocus();
        scan("Z99-99-99");
        waitForToast("暂无此库位");
        tap(root(), "提交");
        waitForToast("暂不支持部分补货");
        assertEquals("2041004", Store.str(row("replenishmentTasks", "BH0002"), "status"));
    }

    @Test
    public void unclaimedReplenishmentIsOnlyShown() {
        openTask("BH202612160001");
        waitForToast("您暂未领用该任务，仅支持查看不可操作补货");
        tap(root(), "提交");
        waitForToast("您暂未领用该任务，仅支持查看不可操作补货");
    }

    // ---- L3 ----

    /** Opens the passive replenishment batch list from the home sheet and the detail of the seeded batch. */
    private void openBatch() {
        main = AppTestSupport.openMain("admin");
        tap(root(), "备补任务");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_replenished).performClick();
        waitFor(() -> currentScreen(main) instanceof ReplenishedGoodsListFragment);
        waitForText("被补批次号：BB202612160001");
        tap(root(), "被补批次号：BB202612160001");
        waitFor(() -> currentScreen(main) instanceof ReplenishedGoodsDetailFragment);
        waitForText("下架库位编码：B02-03-01");
    }

    @Test
    public void passiveReplenishmentTakesTheScannedOffShelfLocation() {
        openBatch();
        root().findViewById(R.id.et_scan_unshelve_location).requestFocus();
        scan("A01-01-01");
        waitForToast("非下架库位，请扫描正确的下架库位");
        scan("B02-03-01");
        root().findViewById(R.id.bt_submit_all).performClick();
        waitFor(() -> currentScreen(main) instanceof ReplenishedGoodsListFragment);
        assertEquals("2041005", Store.str(row("replenishmentTasks", "BH0012"), "status"));
        assertEquals(150, (int) Store.num(server.store().find("itemStock", "id", "S003"), "usableQuantity"));
    }

    @Test
    public void shortPassiveReplenishmentIsSubmittedAfterConfirming() {
        server.store().find("itemStock", "id", "S003").addProperty("usableQuantity", 35);
        openBatch();
        tap(submitShort(), "确定");
        waitFor(() -> currentScreen(main) instanceof ReplenishedGoodsListFragment);
        assertEquals("2041005", Store.str(row("replenishmentTasks", "BH0011"), "status"));
        assertEquals(5, (int) Store.num(row("replenishmentTasks", "BH0012"), "actualQuantity"));
    }

    @Test
    public void aCancelledShortfallLeavesTheQuantityForARescan() {
        server.store().find("itemStock", "id", "S003").addProperty("usableQuantity", 35);
        openBatch();
        root().findViewById(R.id.et_scan_unshelve_location).requestFocus();
        tap(submitShort(), "取消");
        scan("B02-03-01"); // the rescan sets the quantity to what the location still has to give
        tap(submitShort(), "确定");
        waitFor(() -> currentScreen(main) instanceof ReplenishedGoodsListFragment);
        assertEquals(5, (int) Store.num(row("replenishmentTasks", "BH0012"), "actualQuantity"));
    }

    /** Submits the batch and returns the shortfall question it leads to. */
    private View submitShort() {
        Dialog before = ShadowDialog.getLatestDialog();
        root().findViewById(R.id.bt_submit_all).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "补货数量不达到预期数量请确认是否提交？") != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void batchWithoutALotNumberIsNotOpened() {
        JsonObject t = row("replenishmentTasks", "BH0011").deepCopy();
        t.addProperty("id", "BH0099");
        t.addProperty("replLotNum", "");
        server.store().insert("replenishmentTasks", t);
        main = AppTestSupport.openMain("admin");
        tap(root(), "备补任务");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_replenished).performClick();
        waitForText("被补批次号：");
        tap(root(), "被补批次号：");
        waitForToast("被补批次号为空，请检查");
    }

    // ---- J11 ----

    /** Types into the screen's field and confirms it with the keyboard's done key. */
    private void enter(int field, String text) {
        EditText edit = root().findViewById(field);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void boxCodeScreenAddsANewSkuOfTheFirstOwnerOnce() {
        open("智能箱码扫描", BoxCodeScanningFragment.class);
        waitForText("优品生活旗舰店");
        tap(root(), "编辑");
        assertTrue(root().findViewById(R.id.et_item_code).isEnabled());
        enter(R.id.et_item_code, "SKU10009");
        enter(R.id.et_item_name, "折叠伞 蓝色");
        tap(root(), "提交");
        waitForToast("提交成功");
        JsonObject item = server.store().find("items", "itemCode", "SKU10009");
        assertEquals("C001", Store.str(item, "customerId"));
        assertEquals("折叠伞 蓝色", Store.str(item, "itemName"));
        tap(root(), "提交");
        waitForToast("商品编码已存在");
    }

    // ---- L4 ----

    @Test
    public void capacityReplenishmentNeedsItsOnShelfLocation() {
        main = AppTestSupport.openMain("admin");
        tap(root(), "备补任务");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_replenish).performClick();
        waitForText("被补批次号：KR202612160001");
        tap(root(), "被补批次号：KR202612160001");
        waitFor(() -> currentScreen(main) instanceof ReplenishGoodsDetailFragment);
        waitForText("下架库位编码：B02-03-01");
        root().findViewById(R.id.bt_submit_all).performClick();
        waitForToast("请输入上架库位编码");
        enter(R.id.et_scan_to_shelve_location, "A01-01-01");
        waitForToast("上架库位编码有误，请检查");
        enter(R.id.et_scan_to_shelve_location, "A01-01-02");
        root().findViewById(R.id.bt_submit_all).performClick();
        waitFor(() -> currentScreen(main) instanceof ReplenishedGoodsListFragment);
        assertEquals("2041005", Store.str(row("replenishmentTasks", "BH0021"), "status"));
        assertEquals(176, (int) Store.num(server.store().find("itemStock", "id", "S003"), "usableQuantity"));
    }

    // ---- J10 ----

    /** Taps the profile row of this name: its value (text rows) or its switch. */
    private void tapRow(String name) {
        View row = findText(root(), name);
        while (row.findViewById(R.id.sw_btn) == null) row = (View) row.getParent();
        View value = row.findViewById(R.id.ll_content);
        (value.getVisibility() == View.VISIBLE ? value : row.findViewById(R.id.sw_btn)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the owner field till its list (loaded on opening) drops down, picks the first owner and focuses the code. */
    private void pickFirstOwner(Fragment f) {
        waitFor(() -> {
            f.requireView().findViewById(R.id.edit_customer).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .<ListView>findViewById(R.id.listview).performItemClick(null, 0, 0);
        f.requireView().findViewById(R.id.edit_goods_code).requestFocus();
    }

    @Test
    public void productProfileOfTheOwnersScannedItemIsSwitchedAndSaved() {
        Fragment f = open("商品档案", ProductProfileFragment.class);
        f.requireView().findViewById(R.id.edit_goods_code).requestFocus();
        scan("6901234567892");
        waitForToast("请选择货主");
        pickFirstOwner(f);
        scan("6900000000000");
        waitForToast("请扫描正确的商品");
        scan("6901234567892");
        waitForText("保温杯 500ml 白色");
        waitForText("批次采集");
        tapRow("批次规则");
        waitForToast("请先打开批次采集，再修改该属性");
        tapRow("保质期限");
        waitForToast("请先打开效期采集，再修改该属性");
        tapRow("批次采集");
        tap(root(), "提交");
        waitFor(() -> Store.bool(server.store().find("items", "itemId", "I001"), "isBatchMgmt"));
        waitFor(() -> f.requireView().<TextView>findViewById(R.id.edit_customer).getText().length() == 0);
    }

    /** Taps a text row, types the value into its editor dialog (titled by the row's name) and confirms it. */
    private void editRow(String name, String value) {
        tapRow(name);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(name, d.<TextView>findViewById(R.id.tv_name).getText().toString());
        d.<EditText>findViewById(R.id.et_content).setText(value);
        d.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void productProfileFieldsAreEditedInTheirDialogsAndSaved() {
        Fragment f = open("商品档案", ProductProfileFragment.class);
        pickFirstOwner(f);
        scan("6901234567892");
        waitForText("批次采集");
        editRow("商品名称", "保温杯 750ml 蓝色");
        editRow("一级包装", "12");
        waitForText("12.00");
        tap(root(), "提交");
        JsonObject item = server.store().find("items", "itemId", "I001");
        waitFor(() -> "保温杯 750ml 蓝色".equals(Store.str(item, "itemName")));
        assertEquals(12, (int) Store.num(item, "boxQuantity"));
    }

    @Test
    public void productProfileKeepsAClearedWidthOutAndStillSaves() {
        Fragment f = open("商品档案", ProductProfileFragment.class);
        pickFirstOwner(f);
        scan("6901234567892");
        waitForText("批次采集");
        tapRow("单品宽度(cm)");
        Dialog d = ShadowDialog.getLatestDialog();
        d.<EditText>findViewById(R.id.et_content).setText("");
        d.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(root(), "提交");
        waitFor(() -> f.requireView().<TextView>findViewById(R.id.edit_customer).getText().length() == 0);
    }

    // ---- K3 ----

    /** Opens the shortage moves and claims the seeded one, waiting till its fields are open. */
    private void claimShortageMove() {
        open("缺货移库", StockoutTransferFragment.class);
        waitForText("YK0101");
        tap(root(), "领取");
        waitFor(() -> "2043100".equals(Store.str(server.store().find("itemStockMoves", "moveId", "YK0101"), "status")));
        waitFor(() -> root().findViewById(R.id.et_out_location).isEnabled());
    }

    private void confirmRow(String toast) {
        root().findViewById(R.id.tv_consign).performClick();
        waitForToast(toast);
    }

    @Test
    public void shortageMoveIsClaimedFilledAndConfirmed() {
        claimShortageMove();
        enter(R.id.et_out_location, "B02-03-01");
        enter(R.id.et_in_location, "A01-01-02");
        enter(R.id.et_transfer_num, "20");
        root().findViewById(R.id.tv_consign).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        waitForToast("已完成移库");
        assertEquals("2043102", Store.str(server.store().find("itemStockMoves", "moveId", "YK0101"), "status"));
        assertEquals(180, (int) Store.num(server.store().find("itemStock", "id", "S003"), "usableQuantity"));
    }

    @Test
    public void shortageMoveNeedsBothLocationsAndAQuantityAndCanBeGivenBack() {
        claimShortageMove();
        confirmRow("请扫描输入下架库位");
        enter(R.id.et_out_location, "A01-01-01");
        waitForToast("该库位可用库存为0个");
        confirmRow("请扫描输入上架库位");
        enter(R.id.et_in_location, "A01-01-02");
        confirmRow("请输入移库数量");
        enter(R.id.et_transfer_num, "20");
        confirmRow("下架库位可用库存不足");
        tap(root(), "取消领取");
        waitFor(() -> "2043101".equals(Store.str(server.store().find("itemStockMoves", "moveId", "YK0101"), "status")));
    }
}
