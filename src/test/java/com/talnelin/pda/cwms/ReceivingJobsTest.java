package com.talnelin.pda.cwms;

import static com.talnelin.pda.cwms.AppTestSupport.currentScreen;
import static com.talnelin.pda.cwms.AppTestSupport.tap;
import static com.talnelin.pda.cwms.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.talnelin.pda.cwms.data.model.bean.ContainerShelvingGoodsDetailData;
import com.talnelin.pda.cwms.data.model.bean.ShelvingGoodsList;
import com.talnelin.pda.cwms.data.model.bean.ShelvingList;
import com.talnelin.pda.cwms.data.model.bean.ShelvingSubmitResponse;
import com.talnelin.pda.cwms.data.model.bean.WeightResponse;
import com.talnelin.pda.cwms.ui.activity.MainActivity;
import com.talnelin.pda.cwms.ui.fragment.ContainerShelvingDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.ContainerShelvingListFragment;
import com.talnelin.pda.cwms.ui.fragment.ReceiveAndShelveDetailsFragment;
import com.talnelin.pda.cwms.ui.fragment.ReceiveAndShelveListFragment;
import com.talnelin.pda.cwms.ui.fragment.ScanDataFragment;
import com.talnelin.pda.cwms.ui.fragment.ScanShelvingDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.ScanShelvingListFragment;
import com.talnelin.pda.cwms.ui.fragment.WeightWarehousingDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.WeightWarehousingFragment;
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

import java.time.LocalDate;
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
    public void quickReceiveKeepsAConfirmedSmallerQuantityThroughARebind() {
        openReceiving("扫描入库");
        openReceipt("RK202612160001", "快速收货");
        EditText quantity = rowView(R.id.recycler_view, 0).findViewById(R.id.tv_quantity);
        assertEquals(24, line("SKU10001").getScanQuantity()); // the open amount
        quantity.setText("5");
        quantity.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        rowView(R.id.recycler_view, 0); // laid out and bound again
        assertEquals(5, line("SKU10001").getScanQuantity());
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

    /** The shown dialog listing the rows the server refused (a reload's loading dialog may have come after it). */
    private Dialog shelveFailDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.list) != null) return d;
        return null;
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
    public void aLineWithNothingReceivedYetShowsPending() {
        openReceiveAndShelve("RK202612160001");
        waitFor(() -> currentScreen(main) instanceof ReceiveAndShelveDetailsFragment && !this.<ReceiveTaskItem>rows().isEmpty());
        assertEquals("待收货", ((TextView) rowView(R.id.recycler_view, 0).findViewById(R.id.tv_repairTaskStatus)).getText().toString());
    }

    @Test
    public void rowsTheServerCannotShelveAreListedInTheFailDialog() {
        openReceiveAndShelve("RK202612160001");
        waitFor(() -> currentScreen(main) instanceof ReceiveAndShelveDetailsFragment && !this.<ReceiveTaskItem>rows().isEmpty());
        scan("SKU10001");
        shelveLocation("SKU10001", "X-1", false);
        submit();
        waitFor(() -> shelveFailDialog() != null);
        ListView failed = shelveFailDialog().findViewById(R.id.list);
        assertEquals(1, failed.getAdapter().getCount());
        assertEquals("库位X-1不存在", ((ReceiveAndShelveSubmitResposne.DataBean) failed.getAdapter().getItem(0)).getErrorMsg());
        assertEquals(0.0, Store.num(serverLine("RD0001"), "receivedQuantity"), 0);
    }

    @Test
    public void receiveAndShelveSearchWithOneHitTakesTheRowsWay() {
        tap(main.getWindow().getDecorView(), "边收边上");
        waitFor(() -> currentScreen(main) instanceof ReceiveAndShelveListFragment && !this.<ReceiveTaskList>rows().isEmpty());
        assertTrue(toastAfter(() -> scan("RK202612160006")).contains("此订单不符合边收边上"));
        scan("RK202612160001");
        waitFor(() -> currentScreen(main) instanceof ReceiveAndShelveDetailsFragment && !this.<ReceiveTaskItem>rows().isEmpty());
    }

    @Test
    public void retryAfterAPartlyFailedSubmitDoesNotReceiveTheAcceptedRowsAgain() {
        server.store().find("receiptDetails", "id", "RD0002").addProperty("isNoAsn", false);
        openReceiveAndShelve("RK202612160001");
        waitFor(() -> currentScreen(main) instanceof ReceiveAndShelveDetailsFragment && !this.<ReceiveTaskItem>rows().isEmpty());
        scan("SKU10001");
        scan("SKU10001");
        shelveLocation("SKU10001", "A01-01-01", false);
        shelveLocation("SKU10002", "X-1", false);
        scan("SKU10002");
        submit();
        waitFor(() -> shelveFailDialog() != null);
        shelveFailDialog().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> this.<ReceiveTaskItem>rows().get(0).getReceivedQuantity() == 2);
        shelveLocation("SKU10002", "A01-01-01", false);
        scan("SKU10002");
        assertTrue(toastAfter(this::submit).contains("上架完成"));
        assertEquals(2.0, Store.num(serverLine("RD0001"), "receivedQuantity"), 0);
        assertEquals(1.0, Store.num(serverLine("RD0002"), "receivedQuantity"), 0);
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

    /** Opens 上架任务 → 扫描上架 and waits for its receipts. */
    private ScanShelvingListFragment openShelvingList() {
        tap(main.getWindow().getDecorView(), "上架任务");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "扫描上架");
        waitFor(() -> currentScreen(main) instanceof ScanShelvingListFragment && !rows().isEmpty());
        return (ScanShelvingListFragment) currentScreen(main);
    }

    /** The receipt ids the shelving list shows, sorted. */
    private List<String> shelvingIds() {
        List<String> ids = new ArrayList<>();
        for (Object row : rows()) ids.add(((ShelvingList) row).getReceiptId());
        java.util.Collections.sort(ids);
        return ids;
    }

    @Test
    public void shelvingListShowsTheReceivedReceiptsStillToShelve() {
        openShelvingList();
        assertEquals(List.of("RK202612150003", "RK202612160002", "RK202612160006"), shelvingIds());
    }

    @Test
    public void shelvingListRefreshKeepsACustomerOrderSearch() throws Exception {
        ScanShelvingListFragment list = openShelvingList();
        list.setCurType(1); // 客户单号
        scan("PO-880");
        waitFor(() -> rows().size() == 2);
        JsonObject later = server.store().find("receipts", "receiptId", "RK202612160002").deepCopy();
        later.addProperty("receiptId", "RK202612160009");
        later.addProperty("custReffId", "PO-88009");
        server.store().insert("receipts", later);
        java.lang.reflect.Field refresh = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) refresh.get(list.requireView().findViewById(R.id.swipeRefresh))).onRefresh();
        waitFor(() -> rows().size() > 2);
        assertEquals(List.of("RK202612160002", "RK202612160006", "RK202612160009"), shelvingIds());
    }

    // ---- E5 scan shelving (detail) ----

    /** Opens 上架任务 → 扫描上架 and scans a receipt id there: the single hit opens its lines. */
    private void openShelving(String receiptId) {
        openShelvingList();
        scan(receiptId);
        waitFor(() -> !shelvingRows().isEmpty());
    }

    @SuppressWarnings("unchecked")
    private List<ShelvingGoodsList> shelvingRows() {
        if (!(currentScreen(main) instanceof ScanShelvingDetailFragment)) return new ArrayList<>();
        View list = currentScreen(main).requireView().findViewById(R.id.recyclerview);
        return ((BaseQuickAdapter<ShelvingGoodsList, ?>) ((SwipeRecyclerView) list).getOriginAdapter()).getData();
    }

    /** The row view at that position of the screen's list (laid out first). */
    private View rowView(int listId, int position) {
        RecyclerView list = currentScreen(main).requireView().findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the first row's location, which opens the location dialog. */
    private Dialog openLocationDialog() {
        rowView(R.id.recyclerview, 0).findViewById(R.id.tv_shop_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps 提交, then the confirm's button when the confirm (全部/部分上架) shows that text. */
    private void submitShelving(String confirmText) {
        currentScreen(main).requireView().findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (confirmText == null) return;
        assertTrue(ScreenText.of(ShadowDialog.getLatestDialog()).contains(confirmText));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void scanShelvingCountsUpToWhatIsLeftChecksTheLocationAndShelvesAll() {
        openShelving("RK202612160006");
        scan("6901234567892");
        scan("SKU10001");
        assertEquals(2, shelvingRows().get(0).getInitNum());
        assertTrue(toastAfter(() -> scan("6901234567892")).contains("该商品已扫描完成"));
        openLocationDialog();
        assertTrue(toastAfter(() -> scan("Z99")).contains("库位Z99不存在"));
        scan("A01-01-02");
        waitFor(() -> "A01-01-02".equals(shelvingRows().get(0).getLocationName()));
        assertTrue(toastAfter(() -> submitShelving("本次上架为全部上架，确认本次操作为全部上架?")).contains("上架成功"));
        waitFor(() -> currentScreen(main) instanceof ScanShelvingListFragment);
        assertEquals(4.0, Store.num(serverLine("RD0008"), "shelveQuantity"), 0);
        assertEquals(2000103.0, Store.num(server.store().find("receipts", "receiptId", "RK202612160006"), "shelveStatus"), 0);
    }

    @Test
    public void partialShelvingIsConfirmedAsSuchAndReloadsTheLines() {
        openShelving("RK202612150003");
        assertTrue(toastAfter(() -> submitShelving(null)).contains("请检查扫描商品或者库位"));
        scan("SKU10001");
        assertTrue(toastAfter(() -> submitShelving("本次上架为部分上架，确认本次操作为部分上架?")).contains("上架成功"));
        waitFor(() -> !shelvingRows().isEmpty() && shelvingRows().get(0).getShelveQuantity() == 11);
        assertEquals(0, shelvingRows().get(0).getInitNum());
    }

    @Test
    public void unknownGoodsAreSearchedOnTheServerAndARefusedLocationIsListed() {
        openShelving("RK202612160002");
        assertTrue(toastAfter(() -> scan("6900000000000")).contains("该上架单没有该商品，请重试"));
        scan("6909876543212");
        Dialog dialog = openLocationDialog();
        ((EditText) dialog.findViewById(R.id.et_location)).setText("X-9");
        dialog.findViewById(R.id.btn_submit).performClick();
        submitShelving("本次上架为部分上架，确认本次操作为部分上架?");
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && ScreenText.of(ShadowDialog.getLatestDialog()).contains("上架失败原因"));
        RecyclerView failed = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        assertEquals("库位X-9不存在", ((ShelvingSubmitResponse.DataBean) ((BaseQuickAdapter<?, ?>) failed.getAdapter()).getData().get(0)).getErrorMsg());
        assertEquals(0.0, Store.num(serverLine("RD0003"), "shelveQuantity"), 0);
        ShadowDialog.getLatestDialog().dismiss();
        ViewGroup bar = currentScreen(main).requireView().findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScreenText.of(ShadowDialog.getLatestDialog()).contains("未提交退出页面，系统不会保存已上架数据"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> currentScreen(main) instanceof ScanShelvingListFragment);
    }

    // ---- E6 container shelving ----

    private void openContainers() {
        tap(main.getWindow().getDecorView(), "容器上架");
        waitFor(() -> currentScreen(main) instanceof ContainerShelvingListFragment && !rows().isEmpty()
                && currentScreen(main).requireView().findViewById(R.id.edit_scan_container_code).hasFocus());
    }

    private List<ContainerShelvingGoodsDetailData> containerRows() {
        return currentScreen(main) instanceof ContainerShelvingDetailFragment ? rows() : new ArrayList<>();
    }

    private int shelveQty(String itemCode) {
        for (ContainerShelvingGoodsDetailData d : containerRows()) if (d.getItemCode().equals(itemCode)) return d.getShelveQty();
        throw new AssertionError("no row " + itemCode);
    }

    private void tapView(int id) {
        currentScreen(main).requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void containerShelvingCountsItemsToTheNeedAndShelvesAtTheScannedLocation() {
        openContainers();
        assertEquals(1, rows().size());
        scan("TP0001");
        waitFor(() -> containerRows().size() == 2);
        for (int i = 0; i < 3; i++) scan("SKU10001");
        EditText item = currentScreen(main).requireView().findViewById(R.id.edit_scan_item_code);
        item.setText("SKU10001");
        assertTrue(toastAfter(() -> item.onEditorAction(EditorInfo.IME_ACTION_DONE)).contains("该商品已达到最大上架数量"));
        scan("A01-01-01");
        assertTrue(toastAfter(() -> tapView(R.id.btn_submit_shelving)).contains("上架成功"));
        waitFor(() -> containerRows().size() == 1);
        assertEquals(3.0, Store.num(server.store().select("containerItems", "containerId", "CT001", "itemId", "I001").get(0), "shelvedQuantity"), 0);
        scan("SKU10002");
        scan("SKU10002");
        scan("B02-03-01");
        tapView(R.id.btn_submit_shelving);
        waitFor(() -> "容器TP0001已全部上架 请扫描其他容器".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void singleSkuModeKeepsTheLastItemAndSubmitNeedsLocationAndItem() {
        openContainers();
        scan("TP0001");
        waitFor(() -> containerRows().size() == 2);
        EditText location = currentScreen(main).requireView().findViewById(R.id.edit_scan_location_name);
        location.setText("A01-01-01");
        assertTrue(toastAfter(() -> tapView(R.id.btn_submit_shelving)).contains("请输入或扫描商品"));
        location.setText("");
        scan("SKU10001");
        assertTrue(toastAfter(() -> tapView(R.id.btn_submit_shelving)).contains("请输入或扫描库位"));
        assertTrue(toastAfter(() -> scan("SKU99999")).contains("该商品列表不存在"));
        scan("SKU10002");
        assertEquals(0, shelveQty("SKU10001"));
        assertEquals(1, shelveQty("SKU10002"));
    }

    @Test
    public void unknownContainerIsRefusedAndALocationIsRecommendedAfterTheConfirm() {
        openContainers();
        assertTrue(toastAfter(() -> scan("TP9999")).contains("未查询到该容器"));
        rowView(R.id.recycler_view, 0).findViewById(R.id.tv_recommend_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScreenText.of(ShadowDialog.getLatestDialog()).contains("库位推荐需要一点时间确认开始？"));
        assertTrue(toastAfter(() -> tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"))
                .contains("SKU10001：A01-01-01"));
        assertEquals("A01-01-02", Store.str(server.store().select("containerItems", "itemId", "I002").get(0), "suggestLocationName"));
    }

    // ---- W1 weighed receiving ----

    private void openWeighing() {
        tap(main.getWindow().getDecorView(), "收货任务");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "称重入库");
        waitFor(() -> currentScreen(main) instanceof WeightWarehousingFragment && !rows().isEmpty());
        rowView(R.id.recycler_view, 0).performClick();
        waitFor(() -> !weighRows().isEmpty());
    }

    private List<WeightResponse.ReceiptDetails> weighRows() {
        return currentScreen(main) instanceof WeightWarehousingDetailFragment ? rows() : new ArrayList<>();
    }

    private void weigh(String itemCode, String weight) {
        weigh(itemCode, weight, null);
    }

    /** Taps + on the row of that item, types the weight in the sheet, picks the production date (if given) and confirms. */
    private void weigh(String itemCode, String weight, LocalDate made) {
        int at = -1;
        for (int i = 0; i < weighRows().size(); i++) if (weighRows().get(i).getItemCode().equals(itemCode)) at = i;
        rowView(R.id.recycler_view, at).findViewById(R.id.tv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_weight)).setText(weight);
        if (made != null) {
            sheet.findViewById(R.id.ll_date).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(made.getYear(), made.getMonthValue() - 1, made.getDayOfMonth());
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        sheet.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a shown dialog (the latest may be the loading one) shows that text. */
    private void waitForDialog(String text) {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && ScreenText.of(d).contains(text)));
    }

    @Test
    public void weighedReceivingTakesAWeightPerPieceAndSubmitsWithinThePlannedWeight() {
        openWeighing();
        weigh("FRS001", "2.1");
        weigh("FRS001", "1.95");
        weigh("FRS002", "2.45");
        assertEquals(2, weighRows().get(0).getReceivedQuantity());
        assertTrue(toastAfter(() -> scan("2802100261210")).contains("入库不能超收，不能超出期望值"));
        tapView(R.id.bt_submit);
        waitForDialog("共提交数量 3 条，成功提交 3条，失败  0 条。");
        JsonObject line = server.store().find("freshReceiptDetails", "id", "FD0001");
        assertEquals(2.0, Store.num(line, "receivedQuantity"), 0);
        assertEquals(4.05, Store.num(line, "actualWeight"), 1e-9);
        assertEquals(2000003.0, Store.num(server.store().find("freshReceipts", "receiptId", "XS202612160001"), "receiptStatus"), 0);
    }

    @Test
    public void aVerifiedWeightLabelBecomesAPieceOfTheChosenItem() {
        openWeighing();
        rowView(R.id.recycler_view, 0).findViewById(R.id.tv_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        scan("2802100261210");
        waitFor(() -> weighRows().get(0).getReceivedQuantity() == 1);
        tapView(R.id.bt_submit);
        waitForDialog("已收数量和计划数量差异较大，是否确认提交？");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitForDialog("共提交数量 1 条，成功提交 1条，失败  0 条。");
        JsonObject piece = server.store().find("freshRecords", "id", "FD0001");
        assertEquals(2.1, Store.num(piece, "actualWeight"), 1e-9);
        assertEquals("2026-12-10", Store.str(piece, "productDate"));
        assertEquals("2026-12-17", Store.str(piece, "expireDate"));
    }

    @Test
    public void aWeightLabelNeedsAChosenItemFirst() {
        openWeighing();
        assertTrue(toastAfter(() -> scan("2802100261210")).contains("请选择商品信息"));
        assertEquals(0, weighRows().get(0).getReceivedQuantity());
    }

    @Test
    public void weightFarFromThePlanIsConfirmedFirstAndABadLabelIsRefused() {
        openWeighing();
        assertTrue(toastAfter(() -> tapView(R.id.bt_submit)).contains("暂无提交数据"));
        weigh("FRS002", "1.2", LocalDate.of(2026, 12, 10));
        assertTrue(toastAfter(() -> scan("99123")).contains("条码解析失败"));
        tapView(R.id.bt_submit);
        waitForDialog("已收数量和计划数量差异较大，是否确认提交？");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitForDialog("共提交数量 1 条，成功提交 1条，失败  0 条。");
        assertEquals(1.0, Store.num(server.store().find("freshReceiptDetails", "id", "FD0002"), "receivedQuantity"), 0);
        JsonObject piece = server.store().find("freshRecords", "id", "FD0002");
        assertEquals("2026-12-10", Store.str(piece, "productDate"));
        assertEquals("2026-12-20", Store.str(piece, "expireDate"));
    }
}
