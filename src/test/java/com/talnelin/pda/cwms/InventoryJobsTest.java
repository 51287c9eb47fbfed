package com.talnelin.pda.cwms;

import static com.talnelin.pda.cwms.AppTestSupport.currentScreen;
import static com.talnelin.pda.cwms.AppTestSupport.findText;
import static com.talnelin.pda.cwms.AppTestSupport.tap;
import static com.talnelin.pda.cwms.AppTestSupport.scan;
import static com.talnelin.pda.cwms.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.talnelin.pda.cwms.ui.activity.MainActivity;
import com.talnelin.pda.cwms.ui.fragment.InventoryAllFragment;
import com.talnelin.pda.cwms.ui.fragment.InventoryCategorizeFragment;
import com.talnelin.pda.cwms.ui.fragment.InventoryDetailsFragment;
import com.talnelin.pda.cwms.ui.fragment.InventoryListFragment;
import com.talnelin.pda.cwms.ui.fragment.RealTimeInventoryFragment;
import com.talnelin.pda.cwms.ui.fragment.ReplenishmentListFragment;
import com.talnelin.pda.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    /** Waits for a toast showing this text (ToastUtils shows it in its own view), then forgets the toasts. */
    private static void waitForToast(String text) {
        waitFor(() -> {
            Toast toast = ShadowToast.getLatestToast();
            return toast != null && (text.equals(ShadowToast.getTextOfLatestToast())
                    || toast.getView() != null && findText(toast.getView(), text) != null);
        });
        ShadowToast.reset();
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
        config.findViewById(R.id.tv_select_customer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView owners = popup.getContentView().findViewById(R.id.listview);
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
}
