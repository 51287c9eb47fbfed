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
import com.talnelin.pda.cwms.ui.fragment.B2BQuickPickDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.B2CBulkPickDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.B2CBulkQuickPickDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.B2CFirstPickDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.B2CQuickPickDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.B2CSNPickDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.B2CSNPickDetailsFragment;
import com.talnelin.pda.cwms.ui.fragment.LastPickDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.LastPickListFragment;
import com.talnelin.pda.cwms.ui.fragment.WeightPickDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.WeightPickListFragment;
import com.talnelin.pda.cwms.util.CacheUtil;
import com.talnelin.pda.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PickingJobsTest {
    private static final String NEW_TASK = "JH202612160001";
    private static final String SN_TASK = "JH202612160002";
    private static final String CUP = "6901234567892";
    private static final String EARPHONES = "6901234567908";
    private static final String B2B_TASK = "JH202612160005";
    private static final String NUTS = "6909876543229";
    private static final String FRESH_ORDER = "CK202612160101";

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();
    private MainActivity main;
    /** The work setting 合并批次 (lines of an item, location and lot shown as one), on in the seed. */
    private boolean merge = true;

    // ---- helpers ----

    private JsonObject row(String table, String field, String value) {
        return server.store().find(table, field, value);
    }

    /** Logs in as admin with these user flags set and opens the B2C (or B2B) dialog's pick mode. */
    private LastPickListFragment openList(String menu, String mode, String... flags) {
        for (String flag : flags) row("users", "account", "admin").addProperty(flag, true);
        main = AppTestSupport.openMain("admin");
        waitFor(() -> CacheUtil.INSTANCE.getGoodsDiffBatchMerge() == merge); // the work settings have come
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

    /** A B2C task is refused part-picked, then picked in full, submitted and done. */
    private void submitsOnlyTheWholeTask(Fragment detail) {
        click(detail, R.id.bt_submit);
        waitToast("B2C订单不可部分拣货");
        pickAll(detail);
        waitCount(detail, "5/5");
        submitAndLeave(detail);
        assertEquals("2020004", status(NEW_TASK));
    }

    /** Scans the whole of JH202612160001 in normal mode (location, then item; one scan fills a line). */
    private void pickAll(Fragment detail) {
        pick(detail, "A01-01-01", CUP);
        pick(detail, "A01-01-01", CUP);
        pick(detail, "A01-01-02", EARPHONES);
    }

    /** Scans a location, then (once the screen has moved the cursor on) an item. */
    private void pick(Fragment detail, String location, String item) {
        scanLocation(detail, location);
        waitFor(() -> detail.requireView().findViewById(R.id.edit_scan_good_code).hasFocus());
        scan(item);
    }

    /** Opens the task from the list and waits for its detail screen of this class to show its lines. */
    private Fragment open(LastPickListFragment list, String pickId, Class<?> screen, String total) {
        tapTask(list, pickId);
        waitFor(() -> screen.isInstance(currentScreen(main)));
        Fragment detail = currentScreen(main);
        waitFor(() -> text(detail, R.id.tv_pick_count).endsWith(total));
        return detail;
    }

    /** Submits and waits till the detail screen has closed back to the list. */
    private void submitAndLeave(Fragment detail) {
        click(detail, R.id.bt_submit);
        try {
            waitFor(() -> currentScreen(main) instanceof LastPickListFragment);
        } catch (AssertionError e) {
            Dialog d = ShadowDialog.getLatestDialog();
            throw new AssertionError("toast " + toast() + ", dialog " + (d == null ? null : String.join("|", ScreenText.of(d))));
        }
    }

    /** Adds a task without lines at the end of the lists, with these field/value overrides. */
    private void spareTask(String... fieldValues) {
        JsonObject t = row("pickTasks", "pickId", NEW_TASK).deepCopy();
        t.addProperty("pickId", "JH202612169999");
        t.addProperty("createTime", 1); // the oldest: last in the list
        for (int i = 0; i < fieldValues.length; i += 2) t.addProperty(fieldValues[i], fieldValues[i + 1]);
        server.store().insert("pickTasks", t);
    }

    /** Sets a work setting (作业设置) as the server hands it out at login. */
    private void workSetting(String key, boolean value) {
        if (key.equals("diffBatchGoodsMerge")) merge = value;
        row("moduleConfigDefaults", "moduleType", "10002").getAsJsonArray("dataConfig").get(0).getAsJsonObject()
                .addProperty(key, value);
    }

    private int picked(String lineId) {
        return (int) Store.num(row("pickDetails", "id", lineId), "actualPickQty");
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
        backStaysOnTheList();
    }

    @Test
    public void f1_backFromTheDetailOfALoneTaskStaysOnTheList() {
        row("pickTasks", "pickId", SN_TASK).addProperty("status", 2020004);
        LastPickListFragment list = openList("B2C拣货", "边拣边分");
        waitFor(() -> rows(list).size() == 1);
        tapTask(list, NEW_TASK);
        waitFor(() -> currentScreen(main) instanceof LastPickDetailFragment);
        backStaysOnTheList();
    }

    /** Back from a detail: the list's kept results do not open the task again. */
    private void backStaysOnTheList() {
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> currentScreen(main) instanceof LastPickListFragment);
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertTrue(currentScreen(main) instanceof LastPickListFragment);
    }

    @Test
    public void f1_hideTaskListTakesEffectAtOnce() {
        main = AppTestSupport.openMain("admin");
        waitFor(() -> CacheUtil.INSTANCE.getGoodsDiffBatchMerge() == merge); // the work settings have come
        AppTestSupport.tap(main.getWindow().getDecorView(), "B2C拣货");
        Dialog modes = ShadowDialog.getLatestDialog();
        modes.findViewById(R.id.cb_hide_list).performClick();
        waitFor(() -> CacheUtil.INSTANCE.getUser().getOperationConfig().getHidePickTaskList());
        AppTestSupport.tap(modes.getWindow().getDecorView(), "边拣边分");
        waitFor(() -> currentScreen(main) instanceof LastPickListFragment);
        LastPickListFragment list = (LastPickListFragment) currentScreen(main);
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(0, rows(list).size());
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

    @Test
    public void f4_fullSubmitOfAMergedLineIsSpreadOverItsLines() {
        LastPickDetailFragment detail = openDetail(NEW_TASK);
        pick(detail, "A01-01-01", CUP);
        waitCount(detail, "3/5");
        pick(detail, "A01-01-02", EARPHONES);
        waitCount(detail, "5/5");
        submitAndLeave(detail);
        assertEquals("2020004", status(NEW_TASK));
        assertEquals(2, picked("PD001"));
        assertEquals(1, picked("PD002"));
    }

    @Test
    public void f4_backSavesProgressLocallyAndOnServer() {
        workSetting("diffBatchGoodsMerge", false);
        LastPickDetailFragment detail = openDetail(NEW_TASK);
        pick(detail, "A01-01-01", CUP);
        waitCount(detail, "2/5");
        Dialog before = ShadowDialog.getLatestDialog();
        main.getOnBackPressedDispatcher().onBackPressed();
        tapDialog(waitDialog(before, "订单未拣货完成，您可以保存拣货进度"), "保存");
        waitFor(() -> currentScreen(main) instanceof LastPickListFragment);
        waitFor(() -> !server.store().select("userPointPicks", "pickId", NEW_TASK).isEmpty());
        Fragment again = open((LastPickListFragment) currentScreen(main), NEW_TASK, LastPickDetailFragment.class, "/5");
        assertEquals("2/5", text(again, R.id.tv_pick_count));
    }

    // ---- F6 pick then sort, F3 manual merge ----

    @Test
    public void f6_pickThenSortSubmitsTheWholeTask() {
        Fragment detail = open(openB2C("先拣后分"), NEW_TASK, B2CFirstPickDetailFragment.class, "/5");
        submitsOnlyTheWholeTask(detail);
    }

    @Test
    public void f6_submitAnswered400IsReadAsDone() {
        Fragment detail = open(openB2C("先拣后分"), NEW_TASK, B2CFirstPickDetailFragment.class, "/5");
        pickAll(detail);
        waitCount(detail, "5/5");
        server.store().delete("pickDetails", "id", "PD003");
        submitAndLeave(detail);
        assertEquals("本次拣货任务已完成", toast());
    }

    @Test
    public void f3_manualMergeOfTwoTasksPickedAndSubmittedTogether() {
        row("pickTasks", "pickId", SN_TASK).addProperty("pickUser", "");
        LastPickListFragment list = openB2C("先拣后分");
        AppTestSupport.tap(list.requireView(), "手动合单");
        AppTestSupport.tap(list.requireView(), "合并拣货");
        waitToast("请选择要合并的单据");
        tick(list, NEW_TASK);
        tick(list, SN_TASK);
        AppTestSupport.tap(list.requireView(), "合并拣货");
        waitFor(() -> currentScreen(main) instanceof B2CFirstPickDetailFragment);
        Fragment detail = currentScreen(main);
        waitCount(detail, "0/7");
        pickAll(detail);
        pick(detail, "A01-01-02", EARPHONES);
        waitCount(detail, "7/7");
        click(detail, R.id.bt_submit);
        waitFor(() -> "2020004".equals(status(NEW_TASK)) && "2020004".equals(status(SN_TASK)));
    }

    /** Ticks a task's box in merge mode (the adapter reads the touch, not the click). */
    private void tick(LastPickListFragment list, String pickId) {
        View row = findText(list.requireView().findViewById(R.id.recycler_view), pickId);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.checkbox).dispatchTouchEvent(
                android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- F7 B2C quick pick, F8 bulk pick, F10 B2B quick pick ----

    @Test
    public void f7_quickPickScansItemsOnly() {
        Fragment detail = open(openB2C("快速拣货"), NEW_TASK, B2CQuickPickDetailFragment.class, "/5");
        scan(CUP);
        scan(CUP);
        scan(EARPHONES);
        waitCount(detail, "5/5");
        submitAndLeave(detail);
        assertEquals("2020004", status(NEW_TASK));
    }

    @Test
    public void f8_bulkPickOfABatchTask() {
        row("pickTasks", "pickId", NEW_TASK).addProperty("policyType", "1");
        row("pickTasks", "pickId", SN_TASK).addProperty("policyType", "1");
        Fragment detail = open(openB2C("批量拣货"), NEW_TASK, B2CBulkPickDetailFragment.class, "/5");
        submitsOnlyTheWholeTask(detail);
    }

    @Test
    public void f10_b2bQuickPickSubmitsPartOnlyAfterConfirm() {
        row("pickTasks", "pickId", B2B_TASK).addProperty("warehouseId", "WH001");
        row("pickTasks", "pickId", SN_TASK).addProperty("entityType", 4);
        LastPickListFragment list = openList("B2B拣货", "快速拣货", "pickScanningFlag");
        Fragment detail = open(list, B2B_TASK, B2BQuickPickDetailFragment.class, "/16");
        pick(detail, "A01-01-01", NUTS);
        waitCount(detail, "1/16");
        Dialog before = ShadowDialog.getLatestDialog();
        click(detail, R.id.bt_submit);
        tapDialog(waitDialog(before, "是否按部分拣货提交"), "确定");
        waitFor(() -> currentScreen(main) instanceof LastPickListFragment);
        assertEquals("2020003", status(B2B_TASK));
        assertEquals(1, picked("PD005"));
    }

    @Test
    public void f8_quickModeTakesAWholeLinePerScan() {
        row("pickTasks", "pickId", NEW_TASK).addProperty("policyType", "1");
        Fragment detail = open(openB2C("批量拣货"), NEW_TASK, B2CBulkPickDetailFragment.class, "/5");
        AppTestSupport.tap(detail.requireView(), "快速模式");
        waitFor(() -> currentScreen(main) instanceof B2CBulkQuickPickDetailFragment);
        Fragment quick = currentScreen(main);
        waitFor(() -> text(quick, R.id.tv_pick_count).endsWith("/5"));
        scan(NUTS);
        waitToast("该拣货单内无此商品");
        scan(CUP); // both cup lines, merged as one (same location and lot)
        waitCount(quick, "3/5");
        scan(EARPHONES);
        waitCount(quick, "5/5");
        click(quick, R.id.bt_submit);
        waitFor(() -> currentScreen(main) instanceof B2CBulkPickDetailFragment);
        assertEquals("2020004", status(NEW_TASK));
    }

    @Test
    public void f10_wholeLineWithoutBarcode() {
        row("pickTasks", "pickId", B2B_TASK).addProperty("warehouseId", "WH001");
        row("pickTasks", "pickId", SN_TASK).addProperty("entityType", 4);
        LastPickListFragment list = openList("B2B拣货", "快速拣货", "pickNoBarcodeFlag");
        Fragment detail = open(list, B2B_TASK, B2BQuickPickDetailFragment.class, "/16");
        RecyclerView lines = detail.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> lines.getChildCount() > 0);
        lines.getChildAt(0).findViewById(R.id.tv_allPick).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitCount(detail, "16/16");
        submitAndLeave(detail);
        assertEquals("2020004", status(B2B_TASK));
    }

    // ---- F9 SN pick ----

    @Test
    public void f9_snPickTakesEachKnownSerialOnce() {
        row("pickTasks", "pickId", SN_TASK).addProperty("pickUser", "admin");
        Fragment detail = open(openB2C("SN拣货"), SN_TASK, B2CSNPickDetailFragment.class, "/2");
        Fragment sn = openSnLine(detail, "A01-01-02", EARPHONES);
        scan("SN-UNKNOWN");
        waitToast("SN不存在,请扫描正确SN码");
        scan("SN20261216001");
        scan("SN20261216002"); // the field holds this one when the first answer comes
        waitToast("商品全部拣选完成");
        assertEquals("2", text(sn, R.id.et_actual_pick_num));
        scan("SN20261216001");
        waitToast("SN重复，请重新扫描");
        click(sn, R.id.bt_submit);
        waitFor(() -> currentScreen(main) instanceof B2CSNPickDetailFragment);
        waitCount(detail, "2/2");
        submitAndLeave(detail);
        assertEquals("2020004", status(SN_TASK));
        assertEquals(SN_TASK, Store.str(row("snStock", "itemSn", "SN20261216001"), "pickId"));
        assertEquals(SN_TASK, Store.str(row("snStock", "itemSn", "SN20261216002"), "pickId"));
    }

    @Test
    public void f9_nonSnItemOnlyInFull() {
        row("pickTasks", "pickId", SN_TASK).addProperty("pickUser", "admin");
        row("pickDetails", "id", "PD005").addProperty("pickId", SN_TASK);
        Fragment detail = open(openB2C("SN拣货"), SN_TASK, B2CSNPickDetailFragment.class, "/18");
        Fragment line = openSnLine(detail, "A01-01-01", NUTS);
        scan(NUTS);
        waitFor(() -> "1".equals(text(line, R.id.et_actual_pick_num)));
        click(line, R.id.bt_submit);
        waitToast("非SN商品不支持部分拣货");
    }

    /** Scans location and item on the SN pick list, which opens that line's serial number screen. */
    private Fragment openSnLine(Fragment detail, String location, String item) {
        pick(detail, location, item);
        waitFor(() -> currentScreen(main) instanceof B2CSNPickDetailsFragment);
        Fragment line = currentScreen(main);
        waitFor(() -> "发货单总数：1".equals(text(line, R.id.tv_pickTotal)));
        return line;
    }

    // ---- F2 pick container ----

    @Test
    public void f2_cartChosenOnTheWheelIsBoundBeforeOpening() {
        LastPickListFragment list = openB2C("边拣边分", "pickContainerFlag");
        tapTask(list, NEW_TASK);
        waitFor(() -> cartDialog() != null);
        Dialog carts = cartDialog();
        scan("C003");
        waitToast("拣货容器已被拣货单JH202612150004占用");
        com.she.core.loopview.LoopView wheel = carts.findViewById(R.id.wheel);
        wheel.setCurrentPosition(1);
        float middle = wheel.getHeight() / 2f; // a tap on the middle row settles the wheel there
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, middle, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 1, middle, 0));
        carts.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> currentScreen(main) instanceof LastPickDetailFragment);
        assertEquals("容器号：C002", text(currentScreen(main), R.id.tv_container));
        assertEquals(NEW_TASK, Store.str(row("pickContainers", "containerCode", "C002"), "currOccupyOrderId"));
    }

    @Test
    public void f2_backFromTheDetailOfABoundCartStaysOnTheList() {
        LastPickListFragment list = openB2C("边拣边分", "pickContainerFlag");
        tapTask(list, NEW_TASK);
        waitFor(() -> cartDialog() != null);
        cartDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> currentScreen(main) instanceof LastPickDetailFragment);
        backStaysOnTheList();
    }

    @Test
    public void f2_bindButtonWithBindingSwitchedOff() {
        LastPickDetailFragment detail = openDetail(NEW_TASK);
        click(detail, R.id.tv_bind);
        waitToast("拣货容器绑定开关已关闭");
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void f3_atMostThreeTasksMerged() {
        spareTask();
        spareTask("pickId", "JH202612169998");
        LastPickListFragment list = openB2C("先拣后分");
        waitFor(() -> rows(list).size() == 4);
        AppTestSupport.tap(list.requireView(), "手动合单");
        tick(list, NEW_TASK);
        tick(list, SN_TASK);
        tick(list, "JH202612169999");
        tick(list, "JH202612169998");
        waitToast("智能合单最多不能超过3个拣货单");
    }

    /** The shown cart picker (a bottom sheet with the wheel). */
    private static Dialog cartDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.wheel) != null) return d;
        }
        return null;
    }

    // ---- W2 weighed picking ----

    /** Opens the weighed order from B2B拣货 / 称重拣货, taps its line's add button and waits for the batch dialog. */
    private Dialog openWeighedLine() {
        row("freshOrders", "orderId", FRESH_ORDER).addProperty("crtTime", // inside the list's last month
                new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date()));
        main = AppTestSupport.openMain("admin");
        AppTestSupport.tap(main.getWindow().getDecorView(), "B2B拣货");
        AppTestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "称重拣货");
        waitFor(() -> currentScreen(main) instanceof WeightPickListFragment);
        RecyclerView orders = currentScreen(main).requireView().findViewById(R.id.recycler_view);
        waitFor(() -> findText(orders, FRESH_ORDER) != null);
        AppTestSupport.tap(orders, FRESH_ORDER);
        waitFor(() -> currentScreen(main) instanceof WeightPickDetailFragment);
        RecyclerView lines = currentScreen(main).requireView().findViewById(R.id.recycler_view);
        waitFor(() -> lines.getChildCount() > 0);
        lines.getChildAt(0).findViewById(R.id.tv_add).performClick();
        return waitDialog(null, "2026-12-10-2026-12-24   2.5");
    }

    /** Submits the weighed order (off the plan, so after the confirm) and waits for the order list. */
    private void submitWeighed(Fragment detail) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(detail, R.id.bt_submit);
        tapDialog(waitDialog(before, "已拣数量和计划数量差异较大，是否确认提交？"), "确定");
        waitFor(() -> currentScreen(main) instanceof WeightPickListFragment);
    }

    @Test
    public void w2_weighedPieceOffThePlanIsSubmittedAfterConfirm() {
        Dialog batch = openWeighedLine();
        Fragment detail = currentScreen(main);
        batch.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "2.5/5.0".equals(text(detail, R.id.tv_weight)));
        submitWeighed(detail);
        assertEquals(1, server.store().all("weightChecks").size());
        assertEquals(1, (int) Store.num(row("freshOrderItems", "id", "FI001"), "pickQty"));
    }

    @Test
    public void w2_scannedWeightLabelIsAPieceOfTheChosenItem() {
        row("freshOrderItems", "id", "FI001").addProperty("itemSupplierId", "SUP01");
        row("freshBarcodeRules", "itemSupplierId", "SUP01").addProperty("shelfLife", 14);
        Dialog batch = openWeighedLine();
        Fragment detail = currentScreen(main);
        batch.findViewById(R.id.tv_cancel).performClick(); // the line stays chosen
        scan("2899");
        AppTestSupport.waitForToast("条码2899不符合称重条码规则");
        scan("2802480261220"); // 2.480 kg, made 2026-12-20
        waitFor(() -> "2.48/5.0".equals(text(detail, R.id.tv_weight)));
        assertEquals("1/2", text(detail, R.id.tv_num));
        submitWeighed(detail);
        JsonObject piece = server.store().all("weightChecks").get(0);
        assertEquals("2026-12-20", Store.str(piece, "productDate"));
        assertEquals("2027-01-03", Store.str(piece, "expireDate")); // made + 14 days of shelf life, into January
    }

    // ---- F5 grid slots ----

    @Test
    public void f5_gridSlotsScannedThenLineReturnsToDetail() {
        LastPickDetailFragment detail = openDetail(NEW_TASK, "pickLayoutFlag");
        pick(detail, "A01-01-01", CUP);
        waitCount(detail, "3/5");
        pick(detail, "A01-01-02", EARPHONES);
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
        waitCount(detail, "5/5"); // rebuilt from the lines on return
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
        AppTestSupport.waitForToast("未查询到拣货单");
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
