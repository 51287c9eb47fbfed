package com.talnelin.pda.cwms;

import static com.talnelin.pda.cwms.AppTestSupport.currentScreen;
import static com.talnelin.pda.cwms.AppTestSupport.tap;
import static com.talnelin.pda.cwms.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.talnelin.pda.cwms.data.model.bean.ReceiveAndShelveSubmitResposne;
import com.talnelin.pda.cwms.data.model.bean.ReceiveTaskItem;
import com.talnelin.pda.cwms.data.model.bean.ReceiveTaskList;
import com.talnelin.pda.cwms.data.model.bean.ScanData;
import com.talnelin.pda.cwms.data.model.bean.ShelvingList;
import com.talnelin.pda.cwms.ui.activity.MainActivity;
import com.talnelin.pda.cwms.ui.fragment.ReceiveAndShelveDetailsFragment;
import com.talnelin.pda.cwms.ui.fragment.ReceiveAndShelveListFragment;
import com.talnelin.pda.cwms.ui.fragment.ScanDataFragment;
import com.talnelin.pda.cwms.ui.fragment.ScanShelvingListFragment;
import com.talnelin.pda.cwms.ui.fragment.ScanTakingDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.ScanTakingListFragment;
import com.talnelin.pda.cwms.util.CacheUtil;
import com.talnelin.pda.stubserver.Store;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceivingJobsTest {
    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();
    private MainActivity main;

    @Before
    public void start() {
        main = AppTestSupport.openMain("admin");
    }

    // ---- helpers ----

    /** Taps 收货任务 on the home menu, then the receiving mode in the sheet it opens; waits for the list. */
    private ScanTakingListFragment openReceiving(String mode) {
        tap(main.getWindow().getDecorView(), "收货任务");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), mode);
        waitFor(() -> currentScreen(main) instanceof ScanTakingListFragment && !receipts().isEmpty());
        return (ScanTakingListFragment) currentScreen(main);
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> rows() {
        View list = currentScreen(main).requireView().findViewById(R.id.recycler_view);
        return ((BaseQuickAdapter<T, ?>) ((SwipeRecyclerView) list).getOriginAdapter()).getData();
    }

    private List<ReceiveTaskList> receipts() {
        return currentScreen(main) instanceof ScanTakingListFragment ? rows() : new ArrayList<>();
    }

    private List<String> receiptIds() {
        List<String> ids = new ArrayList<>();
        for (ReceiveTaskList r : receipts()) ids.add(r.getReceiptId());
        return ids;
    }

    /** A device scan, as the scanner's broadcast brings it. */
    private void scan(String code) {
        Intent intent = new Intent("com.talnelin.pda.cwms.SCAN");
        intent.putExtra("com.symbol.datawedge.data_string", code);
        main.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scans a receipt id on the list and, in 扫描 mode, picks 扫描收货 / 快速收货 in the sheet; waits for the lines. */
    private ScanTakingDetailFragment openReceipt(String receiptId, String how) {
        scan(receiptId);
        if (how != null) {
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ScreenText.of(ShadowDialog.getLatestDialog()).contains(how));
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), how);
        }
        waitFor(() -> currentScreen(main) instanceof ScanTakingDetailFragment && !lines().isEmpty());
        return (ScanTakingDetailFragment) currentScreen(main);
    }

    private List<ReceiveTaskItem> lines() {
        return currentScreen(main) instanceof ScanTakingDetailFragment ? rows() : new ArrayList<>();
    }

    private ReceiveTaskItem line(String itemCode) {
        for (ReceiveTaskItem i : lines()) if (i.getItemCode().equals(itemCode)) return i;
        throw new AssertionError("no line " + itemCode);
    }

    /** Runs the action and returns the toast it leads to. */
    private static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        Toast toast = ShadowToast.getLatestToast();
        StringBuilder text = new StringBuilder(String.valueOf(ShadowToast.getTextOfLatestToast()));
        if (toast.getView() != null) collect(toast.getView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) out.append('|').append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private void submit() {
        currentScreen(main).requireView().findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject serverLine(String id) {
        return server.store().find("receiptDetails", "id", id);
    }

    // ---- E1 receiving task list ----

    @Test
    public void receivingListShowsOpenReceiptsAndOneSearchHitOpensTheReceipt() {
        openReceiving("原单入库");
        assertEquals(List.of("RK202612160001", "RK202612160002", "RK202612160005", "RK202612160006"), receiptIds());
        openReceipt("RK202612160002", null);
        assertEquals(2, lines().size());
    }

    @Test
    public void scanModeAsksHowToReceiveAndQuickReceiveOpensTheReceipt() {
        openReceiving("扫描入库");
        ScanTakingDetailFragment detail = openReceipt("RK202612160001", "快速收货");
        assertEquals("RK202612160001", ((TextView) detail.requireView().findViewById(R.id.tv_receipt_id)).getText().toString());
        assertEquals(View.GONE, detail.requireView().findViewById(R.id.rb_group).getVisibility());
    }

    @Test
    public void searchWithNoHitClearsTheFieldAndReloadsTheList() {
        ScanTakingListFragment list = openReceiving("扫描入库");
        EditText field = list.requireView().findViewById(R.id.edit_scan_pick_code);
        scan("RK999");
        waitFor(() -> field.getText().length() == 0 && receipts().size() == 4);
        assertTrue(currentScreen(main) instanceof ScanTakingListFragment);
    }

    @Test
    public void expressCodeSearchCutsTheR02TPrefixWhenTheUserFlagIsOn() {
        ScanTakingListFragment list = openReceiving("原单入库");
        list.setCurType(4);
        openReceipt("R02TSF1234567890", null);
        assertEquals("RK202612160005", ((TextView) currentScreen(main).requireView().findViewById(R.id.tv_receipt_id)).getText().toString());
    }

    @Test
    public void entityTypeFiltersKeepOneCheckedAndAreCached() {
        ScanTakingListFragment list = openReceiving("原单入库");
        CheckBox receipt = list.requireView().findViewById(R.id.rb_receipt);
        CheckBox back = list.requireView().findViewById(R.id.rb_back);
        CheckBox allocate = list.requireView().findViewById(R.id.rb_allocate);
        receipt.performClick();
        waitFor(() -> receiptIds().equals(List.of("RK202612160005")));
        allocate.performClick();
        back.performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && receiptIds().equals(List.of("RK202612160005")));
        assertTrue(back.isChecked());
        assertEquals("2", CacheUtil.INSTANCE.getAllReceivingSetting().replace(" ", ""));
        CacheUtil.INSTANCE.setAllReceivingSetting(java.util.Set.of("1", "2", "5"));
    }

    // ---- E2 receive by scan ----

    @Test
    public void scanReceiveCountsPiecesByAnyOfTheLinesCodesAndSubmitsThem() {
        openReceiving("扫描入库");
        ScanTakingDetailFragment detail = openReceipt("RK202612160001", "扫描收货");
        scan("16901234567899");
        scan("SKU10001");
        assertEquals(2, line("SKU10001").getScanQuantity());
        assertTrue(toastAfter(() -> scan("0000000000000")).contains("查询无此商品"));
        detail.requireView().findViewById(R.id.rb_boxes).performClick();
        assertTrue(toastAfter(() -> scan("6901234567892")).contains("超出收货数量"));
        submit();
        waitFor(() -> !(currentScreen(main) instanceof ScanTakingDetailFragment));
        assertEquals(2.0, Store.num(serverLine("RD0001"), "receivedQuantity"), 0);
        assertEquals(2000002.0, Store.num(server.store().find("receipts", "receiptId", "RK202612160001"), "receiptStatus"), 0);
    }

    @Test
    public void boxModeAddsAWholeBoxAndAFullLineTakesNoMore() {
        openReceiving("扫描入库");
        ScanTakingDetailFragment detail = openReceipt("RK202612160001", "扫描收货");
        assertTrue(toastAfter(this::submit).contains("暂无可提交数据"));
        detail.requireView().findViewById(R.id.rb_boxes).performClick();
        scan("6901234567892");
        assertEquals(24, line("SKU10001").getScanQuantity());
        assertTrue(toastAfter(() -> scan("6901234567892")).contains("该商品已扫描完成"));
    }

    @Test
    public void snItemOpensTheSnDialogAndEachSnIsCheckedOnce() {
        openReceiving("扫描入库");
        openReceipt("RK202612160001", "扫描收货");
        scan("6901234567908");
        Dialog sn = ShadowDialog.getLatestDialog();
        assertTrue(sn.isShowing());
        assertTrue(toastAfter(() -> scan("SN-EAR-0001")).contains("SN已存在"));
        scan("SN-EAR-0100");
        waitFor(() -> line("SKU10002").getScanQuantity() == 1);
        assertTrue(toastAfter(() -> scan("SN-EAR-0100")).contains("SN重复"));
        sn.dismiss();
        submit();
        waitFor(() -> !(currentScreen(main) instanceof ScanTakingDetailFragment));
        assertEquals(1, server.store().select("snRecords", "itemSn", "SN-EAR-0100").size());
    }

    @Test
    public void submitChecksTheSelectedRowFirstThenThatTheWholeOrderIsReceived() {
        openReceiving("原单入库");
        openReceipt("RK202612160002", null);
        assertTrue(toastAfter(this::submit).contains("原单收货不可部分收货"));
        scan("6909876543229");
        line("SKU20002").setLotNumber("");
        assertTrue(toastAfter(this::submit).contains("请检查6909876543229商品批次"));
    }

    // ---- E3 receive as difference ----

    @Test
    public void differenceReceiveClosesTheReceiptWithWhatWasReceived() {
        openReceiving("扫描入库");
        ScanTakingDetailFragment detail = openReceipt("RK202612160002", "扫描收货");
        detail.requireView().findViewById(R.id.bt_difference_enter_warehouse).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        waitFor(() -> !(currentScreen(main) instanceof ScanTakingDetailFragment));
        assertEquals(2000003.0, Store.num(server.store().find("receipts", "receiptId", "RK202612160002"), "receiptStatus"), 0);
    }

    // ---- E4 receive and shelve ----

    /** Opens 边收边上 and taps the list row of that receipt; waits for its lines when it opens. */
    private void openReceiveAndShelve(String receiptId) {
        tap(main.getWindow().getDecorView(), "边收边上");
        waitFor(() -> currentScreen(main) instanceof ReceiveAndShelveListFragment && !this.<ReceiveTaskList>rows().isEmpty());
        RecyclerView list = currentScreen(main).requireView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        tap(list, receiptId);
    }

    private void shelveLocation(String itemCode, String location, boolean checkOnServer) {
        RecyclerView list = currentScreen(main).requireView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<ReceiveTaskItem> rows = rows();
        int at = -1;
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).getItemCode().equals(itemCode)) at = i;
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.et_location).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (checkOnServer) {
            scan(location);
        } else {
            ((EditText) dialog.findViewById(R.id.et_location)).setText(location);
            dialog.findViewById(R.id.btn_submit).performClick();
        }
    }

    @Test
    public void receiveAndShelveOpensOnlyShelvedOutReceiptsAndShelvesAtACheckedLocation() {
        assertTrue(toastAfter(() -> openReceiveAndShelve("RK202612160006")).contains("此订单不符合边收边上"));
        tap(currentScreen(main).requireView().findViewById(R.id.recycler_view), "RK202612160001");
        waitFor(() -> currentScreen(main) instanceof ReceiveAndShelveDetailsFragment && !this.<ReceiveTaskItem>rows().isEmpty());
        scan("6901234567892");
        assertTrue(toastAfter(this::submit).contains("请检查6901234567892;16901234567899库位"));
        assertTrue(toastAfter(() -> shelveLocation("SKU10001", "Z99", true)).contains("库位Z99不存在"));
        scan("A01-01-01");
        waitFor(() -> "A01-01-01".equals(this.<ReceiveTaskItem>rows().get(0).getLocationName()));
        assertTrue(toastAfter(this::submit).contains("上架完成"));
        assertEquals(1.0, Store.num(serverLine("RD0001"), "shelveQuantity"), 0);
    }

    @Test
    public void rowsTheServerCannotShelveAreListedInTheFailDialog() {
        openReceiveAndShelve("RK202612160001");
        waitFor(() -> currentScreen(main) instanceof ReceiveAndShelveDetailsFragment && !this.<ReceiveTaskItem>rows().isEmpty());
        scan("SKU10001");
        shelveLocation("SKU10001", "X-1", false);
        submit();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.list) != null);
        ListView failed = ShadowDialog.getLatestDialog().findViewById(R.id.list);
        assertEquals(1, failed.getAdapter().getCount());
        assertEquals("库位X-1不存在", ((ReceiveAndShelveSubmitResposne.DataBean) failed.getAdapter().getItem(0)).getErrorMsg());
        assertEquals(0.0, Store.num(serverLine("RD0001"), "receivedQuantity"), 0);
    }

    // ---- E7 data scan ----

    @Test
    public void dataScanFillsTheFieldsInTurnCountsRepeatsAndSubmits() {
        tap(main.getWindow().getDecorView(), "数据扫描");
        waitFor(() -> currentScreen(main) instanceof ScanDataFragment);
        View screen = currentScreen(main).requireView();
        assertTrue(toastAfter(() -> screen.findViewById(R.id.btn_confirm_submit).performClick()).contains("请输入或扫描单据数据"));
        scan("RK202612160001");
        scan("A01-01-01");
        scan("SKU10001");
        screen.findViewById(R.id.btn_add_data).performClick();
        screen.findViewById(R.id.btn_add_data).performClick();
        List<ScanData> data = rows();
        assertEquals(1, data.size());
        assertEquals(2, data.get(0).getScanQuantity());
        assertTrue(toastAfter(() -> screen.findViewById(R.id.btn_confirm_submit).performClick()).contains("提交成功"));
        assertEquals(2.0, Store.num(server.store().find("dataRecords", "itemCode", "SKU10001"), "scanQuantity"), 0);
        assertEquals(0, ((EditText) screen.findViewById(R.id.edit_scan_order_code)).getText().length());
    }

    @Test
    public void dataScanRejectsAnUnknownReceiptAndKeepsTheRows() {
        tap(main.getWindow().getDecorView(), "数据扫描");
        waitFor(() -> currentScreen(main) instanceof ScanDataFragment);
        View screen = currentScreen(main).requireView();
        scan("RK000");
        screen.findViewById(R.id.btn_add_data).performClick();
        assertTrue(toastAfter(() -> screen.findViewById(R.id.btn_confirm_submit).performClick()).contains("单据RK000不存在"));
        assertEquals(1, rows().size());
    }

    // ---- E5 scan shelving (list) ----

    @Test
    public void shelvingListShowsTheReceivedReceiptsStillToShelve() {
        tap(main.getWindow().getDecorView(), "上架任务");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "扫描上架");
        waitFor(() -> currentScreen(main) instanceof ScanShelvingListFragment && !rows().isEmpty());
        List<String> ids = new ArrayList<>();
        for (Object row : rows()) ids.add(((ShelvingList) row).getReceiptId());
        java.util.Collections.sort(ids);
        assertEquals(List.of("RK202612150003", "RK202612160002", "RK202612160006"), ids);
    }
}
