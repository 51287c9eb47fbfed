package com.talnelin.pda.cwms;

import static com.talnelin.pda.cwms.AppTestSupport.currentScreen;
import static com.talnelin.pda.cwms.AppTestSupport.findText;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talnelin.pda.cwms.ui.activity.MainActivity;
import com.talnelin.pda.cwms.ui.fragment.LastPickDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.LastPickListFragment;
import com.talnelin.pda.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickingJobsTest {
    private static final String NEW_TASK = "JH202612160001";
    private static final String SN_TASK = "JH202612160002";
    private static final String CUP = "6901234567892";
    private static final String EARPHONES = "6901234567908";

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();
    private MainActivity main;

    // ---- helpers ----

    private JsonObject row(String table, String field, String value) {
        return server.store().find(table, field, value);
    }

    /** Logs in as admin with these user flags set and opens the B2C (or B2B) dialog's pick mode. */
    private LastPickListFragment openList(String menu, String mode, String... flags) {
        for (String flag : flags) row("users", "account", "admin").addProperty(flag, true);
        main = AppTestSupport.openMain("admin");
        AppTestSupport.tap(main.getWindow().getDecorView(), menu);
        AppTestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), mode);
        waitFor(() -> currentScreen(main) instanceof LastPickListFragment);
        return (LastPickListFragment) currentScreen(main);
    }

    private LastPickListFragment openB2C(String mode, String... flags) {
        LastPickListFragment list = openList("B2C拣货", mode, flags);
        waitFor(() -> rows(list).size() > 0);
        return list;
    }

    /** Taps the list row of this task. */
    private void tapTask(LastPickListFragment list, String pickId) {
        RecyclerView rv = list.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> findText(rv, pickId) != null);
        AppTestSupport.tap(rv, pickId);
    }

    private LastPickDetailFragment openDetail(String pickId, String... flags) {
        LastPickListFragment list = openB2C("边拣边分", flags);
        tapTask(list, pickId);
        waitFor(() -> currentScreen(main) instanceof LastPickDetailFragment);
        LastPickDetailFragment detail = (LastPickDetailFragment) currentScreen(main);
        waitFor(() -> text(detail, R.id.tv_pick_count).endsWith("/5"));
        return detail;
    }

    /** The rows of the task list (its adapter is an internal member). */
    private static java.util.List<?> rows(LastPickListFragment list) {
        try {
            for (java.lang.reflect.Method m : LastPickListFragment.class.getMethods()) {
                if (m.getName().startsWith("getPickListAdapter")) {
                    return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) m.invoke(list)).getData();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no pick list adapter");
    }

    private static String text(Fragment f, int id) {
        return ((android.widget.TextView) f.requireView().findViewById(id)).getText().toString();
    }

    private void click(Fragment f, int id) {
        f.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void waitToast(String text) {
        try {
            waitFor(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + toast() + " instead of " + text);
        }
    }

    private void waitCount(Fragment detail, String count) {
        try {
            waitFor(() -> count.equals(text(detail, R.id.tv_pick_count)));
        } catch (AssertionError e) {
            throw new AssertionError("count " + text(detail, R.id.tv_pick_count) + ", toast " + toast());
        }
    }

    /** Waits for a new shown dialog with this text in it. */
    private Dialog waitDialog(Dialog before, String text) {
        try {
            waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                    && String.join("|", ScreenText.of(ShadowDialog.getLatestDialog())).contains(text));
        } catch (AssertionError e) {
            Dialog d = ShadowDialog.getLatestDialog();
            throw new AssertionError("dialog " + (d == null ? null : String.join("|", ScreenText.of(d))) + ", toast " + toast());
        }
        return ShadowDialog.getLatestDialog();
    }

    private void tapDialog(Dialog dialog, String button) {
        AppTestSupport.tap(dialog.getWindow().getDecorView(), button);
    }

    private String status(String pickId) {
        return Store.str(row("pickTasks", "pickId", pickId), "status");
    }

    /** Scans the whole of JH202612160001 in normal mode (location, then item; one scan fills a line). */
    private void pickAll(Fragment detail) {
        scanLocation(detail, "A01-01-01");
        scan(CUP);
        scanLocation(detail, "A01-01-01");
        scan(CUP);
        scanLocation(detail, "A01-01-02");
        scan(EARPHONES);
    }

    /** Puts the cursor in the location field (as a tap does) and scans a location. */
    private void scanLocation(Fragment detail, String location) {
        detail.requireView().findViewById(R.id.edit_scan_location).requestFocus();
        scan(location);
    }

    // ---- F1 pick task list ----

    @Test
    public void f1_tapOpensAndClaimsNewTask() {
        LastPickListFragment list = openB2C("边拣边分");
        assertEquals(2, rows(list).size());
        tapTask(list, NEW_TASK);
        waitFor(() -> currentScreen(main) instanceof LastPickDetailFragment);
        waitFor(() -> "2020002".equals(status(NEW_TASK)));
        assertEquals("admin", Store.str(row("pickTasks", "pickId", NEW_TASK), "pickUser"));
        assertEquals("拣货单号：" + NEW_TASK, text(currentScreen(main), R.id.tv_pick_id));
    }

    @Test
    public void f1_scanSearchOpensTheOneHit_unknownCodeLeavesListEmpty() {
        LastPickListFragment list = openB2C("边拣边分");
        EditText field = list.requireView().findViewById(R.id.edit_scan_pick_code);
        waitFor(field::hasFocus);
        scan("NO-SUCH-TASK");
        waitFor(() -> findText(list.requireView(), "暂无数据") != null);
        field.setText("");
        waitFor(() -> rows(list).size() == 2);
        field.requestFocus();
        scan(NEW_TASK);
        waitFor(() -> currentScreen(main) instanceof LastPickDetailFragment);
    }

    @Test
    public void f1_replenishmentAndSnChecksBeforeOpening() {
        JsonObject repl = new JsonObject();
        repl.addProperty("pickId", NEW_TASK);
        server.store().insert("pickReplTasks", repl);
        LastPickListFragment list = openB2C("边拣边分");
        tapTask(list, NEW_TASK);
        waitToast("该拣货单存在未完成的补货任务");
        // an SN task in a non-SN mode: confirm, then it opens anyway
        Dialog before = ShadowDialog.getLatestDialog();
        tapTask(list, SN_TASK);
        tapDialog(waitDialog(before, "含SN商品，请使用SN拣货"), "确认");
        waitFor(() -> currentScreen(main) instanceof LastPickDetailFragment);
    }

    @Test
    public void f1_snModeRefusesTaskWithoutSnGoods() {
        LastPickListFragment list = openB2C("SN拣货");
        tapTask(list, NEW_TASK);
        waitToast("拣货单" + NEW_TASK + "不含SN商品");
        assertTrue(currentScreen(main) instanceof LastPickListFragment);
    }

    @Test
    public void f1_cancelClaimAfterConfirm() {
        LastPickListFragment list = openB2C("边拣边分");
        tapTask(list, NEW_TASK);
        waitFor(() -> currentScreen(main) instanceof LastPickDetailFragment);
        waitFor(() -> "2020002".equals(status(NEW_TASK)));
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> currentScreen(main) instanceof LastPickListFragment);
        LastPickListFragment back = (LastPickListFragment) currentScreen(main);
        RecyclerView rv = back.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> findText(rv, "含取消单") != null);
        Dialog before = ShadowDialog.getLatestDialog();
        AppTestSupport.tap(rv, "含取消单");
        tapDialog(waitDialog(before, "确认取消领取单据"), "确定");
        waitToast("取消成功");
        assertEquals("2020001", status(NEW_TASK));
    }

    @Test
    public void f1_b2bQuickPickWithNoTaskInWarehouseShowsEmpty() {
        LastPickListFragment list = openList("B2B拣货", "快速拣货");
        waitFor(() -> findText(list.requireView(), "暂无数据") != null);
        assertTrue(rows(list).isEmpty());
    }

    @Test
    public void f4_locationAndItemChecks() {
        LastPickDetailFragment detail = openDetail(NEW_TASK);
        detail.requireView().findViewById(R.id.edit_scan_good_code).requestFocus();
        scan(CUP);
        waitToast("请扫描库位");
        detail.requireView().findViewById(R.id.edit_scan_location).requestFocus();
        scan("Z9-99");
        waitToast("该库位无可拣货商品");
        scan("A01-01-01");
        scan(EARPHONES);
        waitToast("该拣货单内无此商品");
        scan("A01-01-01");
        scan(CUP);
        scanLocation(detail, "A01-01-01");
        scan(CUP);
        waitCount(detail, "3/5");
    }

    @Test
    public void f4_partialSubmitRefusedForB2C() {
        LastPickDetailFragment detail = openDetail(NEW_TASK);
        scan("A01-01-01");
        scan(CUP);
        click(detail, R.id.bt_submit);
        waitToast("B2C订单不可部分拣货");
        assertEquals("2020002", status(NEW_TASK));
    }

    @Test
    public void f4_perScanQuantityAndSortLockedOncePicking() {
        LastPickDetailFragment detail = openDetail(NEW_TASK, "pickScanningFlag");
        scan("A01-01-01");
        scan(CUP);
        waitCount(detail, "1/5");
        scan(CUP);
        waitCount(detail, "2/5");
        click(detail, R.id.tv_sort);
        waitToast("拣货中不可再切换拣货模式");
    }

    @Test
    public void f4_fastModeScansItemsOnly() {
        LastPickDetailFragment detail = openDetail(NEW_TASK);
        Dialog before = ShadowDialog.getLatestDialog();
        AppTestSupport.tap(detail.requireView(), "快速模式");
        tapDialog(waitDialog(before, "是否切换模式"), "确认");
        waitFor(() -> detail.requireView().findViewById(R.id.ll_location).getVisibility() == View.GONE);
        detail.requireView().findViewById(R.id.edit_scan_good_code).requestFocus();
        scan(EARPHONES);
        waitCount(detail, "2/5");
    }

    @Test
    public void f4_fastModeRefusedWhenAnItemLiesInTwoLocations() {
        JsonObject moved = row("pickDetails", "id", "PD002");
        moved.addProperty("locationName", "B02-03-01");
        LastPickDetailFragment detail = openDetail(NEW_TASK);
        AppTestSupport.tap(detail.requireView(), "快速模式");
        waitToast("订单不符合条件，不可切换拣货模式");
    }

    @Test
    public void f4_taskFinishedElsewhereAnswers201() {
        LastPickDetailFragment detail = openDetail(NEW_TASK);
        pickAll(detail);
        waitCount(detail, "5/5");
        row("pickTasks", "pickId", NEW_TASK).addProperty("status", 2020004);
        click(detail, R.id.bt_submit);
        waitToast("本次拣货任务已完成");
    }

    @Test
    public void f4_backAfterReassignmentClearsProgress() {
        openDetail(NEW_TASK);
        row("pickTasks", "pickId", NEW_TASK).addProperty("pickUser", "picker");
        Dialog before = ShadowDialog.getLatestDialog();
        main.getOnBackPressedDispatcher().onBackPressed();
        tapDialog(waitDialog(before, "任务已被重新分派，退出后清空所有"), "确定");
        waitFor(() -> currentScreen(main) instanceof LastPickListFragment);
    }

    // ---- F5 grid slots ----

    @Test
    public void f5_gridSlotsScannedThenLineReturnsToDetail() {
        LastPickDetailFragment detail = openDetail(NEW_TASK, "pickLayoutFlag");
        scan("A01-01-02");
        scan(EARPHONES);
        waitFor(() -> currentScreen(main) instanceof com.talnelin.pda.cwms.ui.fragment.LastPickScanGirdFragment);
        Fragment grid = currentScreen(main);
        scan("G09");
        waitToast("格口不存在，请检查");
        click(grid, R.id.bt_submit);
        waitToast("格口未扫描完成，请检查");
        scan("G01");
        scan("G01");
        waitToast("该格口已扫描，请扫描新格口");
        scan("G02");
        waitToast("扫描完成");
        click(grid, R.id.bt_submit);
        waitFor(() -> currentScreen(main) == detail);
    }

    // ---- F12 pick query ----

    @Test
    public void f12_pickQueryByTaskOrContainer() {
        row("pickTasks", "pickId", SN_TASK).addProperty("containerCode", "C009");
        main = AppTestSupport.openMain("admin");
        AppTestSupport.tap(main.getWindow().getDecorView(), "拣货查询");
        waitFor(() -> currentScreen(main) instanceof com.talnelin.pda.cwms.ui.fragment.PickTaskSearchFragment);
        Fragment query = currentScreen(main);
        scan("C009");
        waitFor(() -> SN_TASK.equals(text(query, R.id.tv_pickId)));
        assertEquals("拣货中", text(query, R.id.tv_status));
        assertEquals("picker", text(query, R.id.tv_updater));
        scan("NO-SUCH");
        waitFor(() -> text(query, R.id.tv_pickId).isEmpty());
    }

    // ---- F11 cancelled orders ----

    @Test
    public void f11_cancelledOrdersOfTheTask() {
        JsonObject cancelled = new JsonObject();
        cancelled.addProperty("pickId", NEW_TASK);
        cancelled.addProperty("orderId", "CK202612160006");
        cancelled.addProperty("pickSequence", "2");
        cancelled.addProperty("sequence", "2");
        cancelled.addProperty("expressCode", "ZT7002");
        server.store().insert("pickCancelOrders", cancelled);
        LastPickDetailFragment detail = openDetail(NEW_TASK);
        click(detail, R.id.bt_look_cancel_order);
        waitFor(() -> currentScreen(main) instanceof com.talnelin.pda.cwms.ui.fragment.CanceledOrderFragment);
        Fragment list = currentScreen(main);
        waitFor(() -> findText(list.requireView(), "ZT7002") != null);
    }
}
