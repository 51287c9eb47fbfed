package com.talnelin.pda.cwms;

import static com.talnelin.pda.cwms.AppTestSupport.currentScreen;
import static com.talnelin.pda.cwms.AppTestSupport.findText;
import static com.talnelin.pda.cwms.AppTestSupport.tap;
import static com.talnelin.pda.cwms.AppTestSupport.pickInWheel;
import static com.talnelin.pda.cwms.AppTestSupport.shownDialogWith;
import static com.talnelin.pda.cwms.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.talnelin.pda.cwms.data.model.bean.ReturnGoodsBean;
import com.talnelin.pda.cwms.data.model.bean.ReturnMergeBean;
import com.talnelin.pda.cwms.ui.activity.MainActivity;
import com.talnelin.pda.cwms.ui.fragment.ContainerReturnFragment;
import com.talnelin.pda.cwms.ui.fragment.ContainerReturnedDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.HistoryReturnEnteringListFragment;
import com.talnelin.pda.cwms.ui.fragment.ReturnDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.ReturnEditFragment;
import com.talnelin.pda.cwms.ui.fragment.ReturnEnteringListFragment;
import com.talnelin.pda.cwms.ui.fragment.ReturnListFragment;
import com.talnelin.pda.cwms.ui.fragment.ScanTakingDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.StockReturnTaskFragment;
import com.talnelin.pda.stubserver.Store;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReturnsJobsTest {
    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();
    private MainActivity main;

    @Before
    public void start() {
        // the user's R02T flag on: return express codes lose a leading R02T/R02Z
        server.store().find("users", "account", "admin").addProperty("r02tTruncateFlag", true);
        main = AppTestSupport.openMain("admin");
    }

    // ---- M1, M2: return parcel list ----

    @Test
    public void parcelWithOneReturnOrderOffersScanOrOriginalEntry() {
        server.store().insert("receipts", server.store().find("returnReceipts", "expressCode", "SF1001001").deepCopy());
        ReturnListFragment list = open(ReturnListFragment.class, "退货入库", "退货拆包");
        Dialog before = ShadowDialog.getLatestDialog();
        EditText code = list.requireView().findViewById(R.id.edit_scan_pick_code);
        code.setText("SF1001001");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> shows(dialogAfter(before), "原单入库"));
        tap(dialogAfter(before).getWindow().getDecorView(), "扫描入库");
        waitFor(() -> currentScreen(main) instanceof ScanTakingDetailFragment);
        assertEquals("TH202612160001", currentScreen(main).requireArguments().getString("receiptId"));
    }

    @Test
    public void parcelWithoutReturnOrderOffersUnpacking() {
        ReturnListFragment list = open(ReturnListFragment.class, "退货入库", "退货拆包");
        Dialog before = ShadowDialog.getLatestDialog();
        scan("YD7777777");
        waitFor(() -> shows(dialogAfter(before), "该包裹未生成退货单，是否进行拆包？"));
        tap(dialogAfter(before).getWindow().getDecorView(), "确定");
        waitFor(() -> currentScreen(main) instanceof ReturnDetailFragment);
        assertEquals("YD7777777", currentScreen(main).requireArguments().getString("receiptId"));
    }

    @Test
    public void aScannedItemOfOneOwnerOpensItsEditScreenWhichNeedsAChosenItem() {
        openUnpack("YD7777777");
        ReturnEditFragment edit = scanItem("6901234567892");
        assertNotNull(findText(edit.requireView(), "保温杯 500ml 白色"));
        assertNotNull(findText(edit.requireView(), "优品生活旗舰店"));
        tap(edit.requireView(), "提交");
        assertEquals("请选择商品", toast());
    }

    @Test
    public void anItemOfSeveralOwnersAsksForTheOwnerFirst() {
        openUnpack("YD8888888");
        Dialog before = ShadowDialog.getLatestDialog();
        scan("6970000000013");
        waitFor(() -> shows(dialogAfter(before), "确定"));
        tap(dialogAfter(before).getWindow().getDecorView(), "确定");
        waitFor(() -> currentScreen(main) instanceof ReturnEditFragment && currentScreen(main).isResumed());
        ReturnEditFragment edit = (ReturnEditFragment) currentScreen(main);
        assertEquals(1, ((SwipeRecyclerView) edit.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertNotNull(findText(edit.requireView(), "优品生活旗舰店"));
    }

    @Test
    public void theItemPickerStartsOnTheItemItSendsAndTheEditScreenKeepsItWhenParcelled() {
        JsonObject small = server.store().find("returnItems", "itemId", "I201").deepCopy();
        small.addProperty("itemId", "I202");
        small.addProperty("itemCode", "SKU20102");
        server.store().insert("returnItems", small);
        openUnpack("YD8888888");
        Dialog before = ShadowDialog.getLatestDialog();
        scan("6970000000013");
        waitFor(() -> shows(dialogAfter(before), "确定"));
        Dialog owners = dialogAfter(before);
        pickInWheel(1); // 鲜果源食品, the owner of both items
        waitFor(() -> dialogAfter(owners) != null);
        Dialog items = dialogAfter(owners);
        String shown = java.util.List.of("SKU20101", "SKU20102").get(((com.she.core.loopview.LoopView) items.findViewById(R.id.wheel)).getCurrentPosition());
        items.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> currentScreen(main) instanceof ReturnEditFragment && currentScreen(main).isResumed());
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeBundle(currentScreen(main).requireArguments());
        parcel.setDataPosition(0);
        android.os.Bundle restored = parcel.readBundle(ReturnGoodsBean.class.getClassLoader());
        ReturnGoodsBean data = restored.getParcelable("data");
        assertEquals(shown, data.getCustomerItemDTOList().get(0).getItemCode());
        assertEquals("C002", data.getReturnCustomerDTOList().get(0).getCustomerId());
    }

    @Test
    public void unpackedItemsOfOneOwnerAreCompletedWithTheirQuality() {
        openUnpack("YD7777777");
        ReturnDetailFragment detail = unpackItem("6901234567892", "保温杯 500ml 白色", 1);
        assertNotNull(findText(detail.requireView(), "不良品"));
        assertNotNull(findText(detail.requireView(), "外包装破损"));
        tap(detail.requireView(), "提交");
        waitFor(() -> "提交成功".equals(toast()) && currentScreen(main) instanceof ReturnListFragment && currentScreen(main).isResumed());
        waitFor(() -> true);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && shows(d, "该包裹未生成退货单，是否进行拆包？")));
        JsonObject unpack = server.store().find("returnUnpacks", "expressCode", "YD7777777");
        assertEquals("C001", Store.str(unpack, "customerId"));
        JsonObject line = unpack.getAsJsonArray("returnUnpackDetailVOList").get(0).getAsJsonObject();
        assertEquals("CC", Store.str(line, "normalFlag"));
        assertEquals("外包装破损", Store.str(line, "defectiveReason"));
        assertEquals(1, (int) Store.num(line, "itemQuantity"));
    }

    @Test
    public void unpackRefusesAnUnknownItemAndItemsOfDifferentOwners() {
        openUnpack("YD7777777");
        scan("6900000000000");
        waitFor(() -> "商品6900000000000不存在".equals(toast()));
        unpackItem("6901234567892", "保温杯 500ml 白色", 0);
        ReturnDetailFragment detail = unpackItem("6909876543212", "冻干草莓脆 50g", 0);
        tap(detail.requireView(), "提交");
        assertEquals("选择货主不一致，请确定", toast());
        assertNull(server.store().find("returnUnpacks", "expressCode", "YD7777777"));
    }

    // ---- M3, M4: return express entry ----

    @Test
    public void returnExpressIsEnteredWithoutItsPrefixAndListedInTodaysEntries() {
        ReturnEnteringListFragment entry = open(ReturnEnteringListFragment.class, "退货入库", "退货录入");
        scan("R02TSF5005");
        TextView count = entry.requireView().findViewById(R.id.tv_submit_count);
        waitFor(() -> "已提交：1".contentEquals(count.getText()));
        JsonObject row = server.store().find("returnExpresses", "expressCode", "SF5005");
        assertNotNull(row);
        assertEquals("", Store.str(row, "customerName"));

        Dialog sheet = null;
        while (sheet == null) {
            Dialog before = ShadowDialog.getLatestDialog();
            entry.requireView().findViewById(R.id.tv_owner).performClick();
            waitFor(() -> shows(dialogAfter(before), "确定"));
            sheet = dialogAfter(before).findViewById(R.id.wheel) != null ? dialogAfter(before) : null;
            // 货主数据查询失败！: the owners had not come yet; the screen asked for them again
            if (sheet == null) dialogAfter(before).dismiss();
        }
        tap(sheet.getWindow().getDecorView(), "确定");
        assertEquals("优品生活旗舰店", ((TextView) entry.requireView().findViewById(R.id.tv_owner)).getText().toString());
        scan("YT5006");
        waitFor(() -> "已提交：2".contentEquals(count.getText()));
        assertEquals("优品生活旗舰店", Store.str(server.store().find("returnExpresses", "expressCode", "YT5006"), "customerName"));

        tap(entry.requireView(), "历史记录");
        waitFor(() -> currentScreen(main) instanceof HistoryReturnEnteringListFragment);
        Fragment history = currentScreen(main);
        waitFor(() -> "单据总数：2".contentEquals(((TextView) history.requireView().findViewById(R.id.tv_submit_count)).getText()));
    }

    @Test
    public void anExpressCodeEnteredBeforeIsSavedAgainThroughTheExceptionDialogAndSwipedAway() {
        ReturnEnteringListFragment entry = open(ReturnEnteringListFragment.class, "退货入库", "退货录入");
        scan("SF6006");
        TextView count = entry.requireView().findViewById(R.id.tv_submit_count);
        waitFor(() -> "已提交：1".contentEquals(count.getText()));
        Dialog before = ShadowDialog.getLatestDialog();
        scan("SF6006");
        waitFor(() -> shows(dialogAfter(before), "物流单号SF6006已录入，是否更新"));
        tap(dialogAfter(before).getWindow().getDecorView(), "保存");
        waitFor(() -> "物流单号SF6006已更新".equals(toast()));
        assertEquals("已提交：1", count.getText().toString());
        assertEquals(1, server.store().select("returnExpresses", "expressCode", "SF6006").size());

        tap(entry.requireView(), "删除");
        waitFor(() -> server.store().find("returnExpresses", "expressCode", "SF6006") == null);
    }

    // ---- M5: return-to-location tasks ----

    @Test
    public void returnTaskIsSubmittedWithAScannedLocation() {
        StockReturnTaskFragment tasks = open(StockReturnTaskFragment.class, "返库任务", null);
        Dialog dialog = openTask(tasks, "保温杯 500ml 白色(SKU10001)");
        assertEquals("3/1", text(dialog, R.id.tv_goods_num));
        dialog.findViewById(R.id.iv_add).performClick();
        dialog.findViewById(R.id.iv_add).performClick();
        scan("ZP-01");
        waitFor(() -> "ZP-01".equals(text(dialog, R.id.et_list)));
        dialog.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "提交成功".equals(toast()));
        JsonObject task = server.store().find("returnTasks", "id", "RT001");
        assertEquals(3, (int) Store.num(task, "actualQuantity"));
        assertEquals("ZP-01", Store.str(task, "toLocationName"));
    }

    @Test
    public void returnQuantityStaysBetweenZeroAndTheOpenAmount() {
        StockReturnTaskFragment tasks = open(StockReturnTaskFragment.class, "返库任务", null);
        Dialog dialog = openTask(tasks, "保温杯 500ml 白色(SKU10001)");
        dialog.findViewById(R.id.iv_reduce).performClick();
        assertEquals("数量已最小", toast());
        EditText qty = dialog.findViewById(R.id.et_inputNum);
        qty.setText("9");
        qty.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("2", qty.getText().toString());
        dialog.findViewById(R.id.iv_add).performClick();
        assertEquals("数量已最大", toast());
        qty.setText("");
        dialog.findViewById(R.id.iv_add).performClick();
        assertEquals("请输入有效数字", toast());
    }

    @Test
    public void returnTaskNeedsQuantityAndLocationAndRefusesACompleteBatch() {
        StockReturnTaskFragment tasks = open(StockReturnTaskFragment.class, "返库任务", null);
        Dialog dialog = openTask(tasks, "保温杯 500ml 白色(SKU10001)");
        dialog.findViewById(R.id.iv_add).performClick();
        dialog.findViewById(R.id.tv_submit).performClick();
        assertEquals("请检查后重新提交", toast());
        assertTrue(!dialog.isShowing());

        Dialog done = openTask(tasks, "冻干草莓脆 50g(SKU20001)");
        done.findViewById(R.id.tv_submit).performClick();
        assertEquals("该批次已全部提交", toast());
        assertTrue(done.isShowing());
        assertEquals(2, (int) Store.num(server.store().find("returnTasks", "id", "RT002"), "actualQuantity"));
    }

    @Test
    public void aRefusedLocationAndARefusedSubmitAreShownAsFailures() {
        StockReturnTaskFragment tasks = open(StockReturnTaskFragment.class, "返库任务", null);
        Dialog dialog = openTask(tasks, "保温杯 500ml 白色(SKU10001)");
        scan("CC-01");
        waitFor(() -> "库位CC-01不是返库库位".equals(toast()));
        assertEquals("", text(dialog, R.id.et_list));
        dialog.findViewById(R.id.iv_add).performClick();
        ((EditText) dialog.findViewById(R.id.et_list)).setText("ZP-99");
        dialog.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "库位不存在".equals(toast()));
        assertEquals(1, (int) Store.num(server.store().find("returnTasks", "id", "RT001"), "actualQuantity"));
    }

    // ---- M6: container return ----

    @Test
    public void orderLinesAreBoundToAContainerGivenALocationAndSubmitted() {
        ContainerReturnFragment screen = open(ContainerReturnFragment.class, "容器返库", null);
        bindParcelToContainer(screen, 2);
        assertEquals(1, server.store().select("containerReturnLines", "containerCode", "RQ001").size());

        screen.requireView().findViewById(R.id.et_location).requestFocus();
        scan("ZP-01");
        waitFor(() -> "ZP-01".equals(((TextView) screen.requireView().findViewById(R.id.et_location)).getText().toString()));
        tap(screen.requireView(), "提交");
        waitFor(() -> "提交成功".equals(toast()));
        assertEquals(2, (int) Store.num(server.store().find("returnTasks", "id", "RT003"), "actualQuantity"));

        tap(screen.requireView(), "已返库");
        waitFor(() -> currentScreen(main) instanceof ContainerReturnedDetailFragment);
        Fragment returned = currentScreen(main);
        waitFor(() -> findText(returned.requireView(), "无线蓝牙耳机 黑色") != null);
    }

    @Test
    public void aTypedQuantityAboveTheOpenAmountIsCutToIt() {
        JsonObject task = server.store().find("returnTasks", "id", "RT003");
        task.addProperty("expectedQuantity", 10);
        task.addProperty("actualQuantity", 4);
        ContainerReturnFragment screen = open(ContainerReturnFragment.class, "容器返库", null);
        scan("RQ001");
        Dialog before = ShadowDialog.getLatestDialog();
        scan("SF9009011");
        waitFor(() -> shows(dialogAfter(before), "绑定容器"));
        Dialog sheet = dialogAfter(before);
        EditText typed = ((android.view.ViewGroup) sheet.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.et_inputNum);
        typed.setText("15");
        typed.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("6", typed.getText().toString());
        tap(sheet.getWindow().getDecorView(), "绑定容器");
        waitFor(() -> findText(screen.requireView(), "无线蓝牙耳机 黑色") != null);
        assertEquals(6, (int) Store.num(server.store().find("containerReturnLines", "containerCode", "RQ001"), "thisQuantity"));
    }

    @Test
    public void aTypedReturnLocationIsCheckedAppliedAndSubmitted() {
        ContainerReturnFragment screen = open(ContainerReturnFragment.class, "容器返库", null);
        bindParcelToContainer(screen, 1);
        EditText location = screen.requireView().findViewById(R.id.et_location);
        location.setText("ZP-01");
        location.onEditorAction(EditorInfo.IME_ACTION_DONE);
        SwipeRecyclerView rows = screen.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> "ZP-01".equals(((ReturnMergeBean) ((BaseQuickAdapter<?, ?>) rows.getOriginAdapter()).getData().get(0)).getToLocationName()));
        tap(screen.requireView(), "提交");
        waitFor(() -> "提交成功".equals(toast()));
        assertEquals("ZP-01", Store.str(server.store().find("containerReturnLines", "containerCode", "RQ001"), "toLocationName"));
    }

    @Test
    public void containerReturnNeedsAContainerAndAReturnLocation() {
        ContainerReturnFragment screen = open(ContainerReturnFragment.class, "容器返库", null);
        tap(screen.requireView(), "已返库");
        assertEquals("请扫描容器编码", toast());
        assertTrue(currentScreen(main) instanceof ContainerReturnFragment);

        scan("RQ002");
        Dialog before = ShadowDialog.getLatestDialog();
        scan("SF9009009");
        waitFor(() -> shows(dialogAfter(before), "绑定容器"));
        Dialog sheet = dialogAfter(before);
        ((android.view.ViewGroup) sheet.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.iv_add).performClick();
        tap(sheet.getWindow().getDecorView(), "绑定容器");
        waitFor(() -> findText(screen.requireView(), "保温杯 500ml 白色") != null);
        tap(screen.requireView(), "提交");
        waitFor(() -> "请扫描返库库位".equals(toast()));
        assertEquals(1, (int) Store.num(server.store().find("returnTasks", "id", "RT001"), "actualQuantity"));

        tap(screen.requireView(), "已返库");
        waitFor(() -> "暂无数据".equals(toast()));
    }

    @Test
    public void returnedDetailListsTheContainersReturnedLines() {
        ContainerReturnFragment screen = open(ContainerReturnFragment.class, "容器返库", null);
        scan("RQ900");
        tap(screen.requireView(), "已返库");
        waitFor(() -> currentScreen(main) instanceof ContainerReturnedDetailFragment);
        Fragment returned = currentScreen(main);
        waitFor(() -> findText(returned.requireView(), "冻干草莓脆 50g") != null);
        assertNotNull(findText(returned.requireView(), "CC-01"));
    }

    // ---- helpers ----

    /** Taps the home menu item, then (when given) the item of the dialog it opens, and waits for the screen. */
    private <T extends Fragment> T open(Class<T> screen, String menu, String choice) {
        tap(main.getWindow().getDecorView(), menu);
        if (choice != null) tap(shownDialogWith(choice).getWindow().getDecorView(), choice);
        waitFor(() -> screen.isInstance(currentScreen(main)) && currentScreen(main).isResumed());
        return screen.cast(currentScreen(main));
    }

    /** Scans a parcel with no return order on the return list and accepts the offer to unpack it. */
    private ReturnDetailFragment openUnpack(String expressCode) {
        open(ReturnListFragment.class, "退货入库", "退货拆包");
        Dialog before = ShadowDialog.getLatestDialog();
        scan(expressCode);
        waitFor(() -> shows(dialogAfter(before), "确定"));
        tap(dialogAfter(before).getWindow().getDecorView(), "确定");
        waitFor(() -> currentScreen(main) instanceof ReturnDetailFragment && currentScreen(main).isResumed());
        return (ReturnDetailFragment) currentScreen(main);
    }

    /** Scans an item of one owner on the unpack screen and waits for its edit screen. */
    private ReturnEditFragment scanItem(String barcode) {
        scan(barcode);
        waitFor(() -> currentScreen(main) instanceof ReturnEditFragment && currentScreen(main).isResumed());
        return (ReturnEditFragment) currentScreen(main);
    }

    /**
     * Scans an item of one owner on the unpack screen, picks it on its edit screen with a quality (0 正常品; 1 不良品,
     * then the first reason), submits it and waits for the unpack screen again.
     */
    private ReturnDetailFragment unpackItem(String barcode, String name, int quality) {
        ReturnEditFragment edit = scanItem(barcode);
        waitFor(() -> !edit.getNameList().isEmpty());
        tap(edit.requireView(), name);
        pickInWheel(quality);
        if (quality == 1) pickInWheel(0);
        tap(edit.requireView(), "提交");
        waitFor(() -> currentScreen(main) instanceof ReturnDetailFragment && currentScreen(main).isResumed());
        return (ReturnDetailFragment) currentScreen(main);
    }

    /** Scans container RQ001 and parcel SF9009011, adds that many pieces of its first line and binds them. */
    private void bindParcelToContainer(ContainerReturnFragment screen, int pieces) {
        scan("RQ001");
        Dialog before = ShadowDialog.getLatestDialog();
        scan("SF9009011");
        waitFor(() -> shows(dialogAfter(before), "绑定容器"));
        Dialog sheet = dialogAfter(before);
        View line = ((android.view.ViewGroup) sheet.findViewById(R.id.recycler_view)).getChildAt(0);
        for (int i = 0; i < pieces; i++) line.findViewById(R.id.iv_add).performClick();
        tap(sheet.getWindow().getDecorView(), "绑定容器");
        waitFor(() -> findText(screen.requireView(), "无线蓝牙耳机 黑色") != null);
    }

    private Dialog openTask(StockReturnTaskFragment tasks, String itemName) {
        waitFor(() -> findText(tasks.requireView(), itemName) != null);
        tap(tasks.requireView(), itemName);
        return shownDialogWith("返库");
    }

    private void scan(String code) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.wdt.action").putExtra("data", code));
        waitFor(() -> true);
    }

    private static Dialog dialogAfter(Dialog before) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != before && d != null && d.isShowing() ? d : null;
    }

    private static boolean shows(Dialog dialog, String text) {
        return dialog != null && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) return text;
        Toast t = ShadowToast.getLatestToast();
        View v = t == null ? null : t.getView();
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (!(v instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View c = ((android.view.ViewGroup) v).getChildAt(i);
            if (c instanceof TextView) return ((TextView) c).getText().toString();
        }
        return null;
    }
}
