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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.SwitchCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.talnelin.pda.cwms.ui.activity.MainActivity;
import com.talnelin.pda.cwms.viewmodel.request.RequestPackageRegViewModel;
import com.talnelin.pda.cwms.util.CacheUtil;
import com.talnelin.pda.cwms.ui.fragment.AllocationLatticeNumberFragment;
import com.talnelin.pda.cwms.ui.fragment.AllocationListFragment;
import com.talnelin.pda.cwms.ui.fragment.AllocationSettingFragment;
import com.talnelin.pda.cwms.ui.fragment.AllocationSplitterWallFragment;
import com.talnelin.pda.cwms.ui.fragment.BatchReviewDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.BatchReviewListFragment;
import com.talnelin.pda.cwms.ui.fragment.BatchReviewSettingFragment;
import com.talnelin.pda.cwms.ui.fragment.CancelOrderVerificationFragment;
import com.talnelin.pda.cwms.ui.fragment.HandOverDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.HandOverListFragment;
import com.talnelin.pda.cwms.ui.fragment.HomeFragment;
import com.talnelin.pda.cwms.ui.fragment.MultipleReviewDetailFragment;
import com.talnelin.pda.cwms.ui.fragment.PackRecordFragment;
import com.talnelin.pda.cwms.ui.fragment.PackageRegistFragment;
import com.talnelin.pda.cwms.ui.fragment.SnReviewFragment;
import com.talnelin.pda.cwms.ui.fragment.SpotCheckFragment;
import com.talnelin.pda.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReviewJobsTest {
    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();
    private MainActivity main;
    private Dialog sheet;

    /** Opens the main screen as admin and taps a home menu item; for a home dialog, then the dialog's entry. */
    private Fragment open(String menu, int dialogEntry, Class<? extends Fragment> screen) {
        main = AppTestSupport.openMain("admin");
        AppTestSupport.tap(main.getWindow().getDecorView(), menu);
        if (dialogEntry != 0) {
            ShadowDialog.getLatestDialog().findViewById(dialogEntry).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor(() -> screen.isInstance(currentScreen(main)));
        return currentScreen(main);
    }

    /** A scan as the device's broadcast brings it. */
    private static RecyclerView list(Fragment f) {
        return f.requireView().findViewById(R.id.recycler_view);
    }

    /** The rows of the screen's list adapter. */
    private static int snCount(Fragment f) {
        return data(f).stream().mapToInt(r -> ((com.talnelin.pda.cwms.data.model.bean.MultipleReviewOrderItems) r).getSnList().size()).sum();
    }

    private static java.util.List<?> data(Fragment f) {
        RecyclerView rv = list(f);
        RecyclerView.Adapter<?> origin = rv instanceof com.yanzhenjie.recyclerview.SwipeRecyclerView
                ? ((com.yanzhenjie.recyclerview.SwipeRecyclerView) rv).getOriginAdapter() : rv.getAdapter();
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) origin).getData();
    }

    private static String rowText(Fragment f) {
        RecyclerView rv = list(f);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) texts(rv.getChildAt(i), out.append('\n'));
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    private static void waitToast(String text) {
        try {
            waitFor(() -> text.equals(toast()));
        } catch (AssertionError e) {
            android.widget.Toast t = ShadowToast.getLatestToast();
            throw new AssertionError("toasts " + ShadowToast.shownToastCount() + " latest " + toast() + " view " + (t == null ? null : t.getView()), e);
        }
    }

    /** The latest toast's text (ToastUtils shows it in a view of its own). */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        StringBuilder out = new StringBuilder();
        texts(t.getView(), out);
        return out.toString().replace("|", "");
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Lets the screen's request finish: its loading dialog (a MaterialDialog) is gone. */
    private static void waitLoaded() {
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()));
    }

    /** Waits until a shown dialog (not only the latest: a loading dialog may open after it) shows this text and returns the newest such. */
    private static Dialog dialogShowing(String text) {
        java.util.function.Supplier<Dialog> find = () -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && String.join("|", ScreenText.of(d)).contains(text)).reduce((a, b) -> b).orElse(null);
        waitFor(() -> find.get() != null);
        return find.get();
    }

    /** Taps the toolbar's back arrow. */
    private static void back(Fragment screen) {
        androidx.appcompat.widget.Toolbar toolbar = screen.requireView().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    private JsonObject row(String table, String field, String value) {
        return server.store().find(table, field, value);
    }

    // ---- G9 cancel-order verification ----

    @Test
    public void cancelOrderVerificationCountsEachCancelledCodeOnce() {
        Fragment screen = open("取消单核对", 0, CancelOrderVerificationFragment.class);
        TextView count = screen.requireView().findViewById(R.id.tv_confirmedNum);
        scan("ZT7709000001");
        waitFor(() -> "1".contentEquals(count.getText()));
        assertTrue(row("cancelOrders", "expressCode", "ZT7709000001").get("verified").getAsBoolean());
        scan("ZT7709000001");
        waitFor(() -> list(screen).getAdapter().getItemCount() == 1 && list(screen).getChildCount() == 1);
        assertTrue(rowText(screen).contains("ZT7709000001"));

        scan("ZT0000000000");
        waitToast("该运单号不是取消单");
        assertEquals("1", count.getText().toString());
    }

    // ---- G1 batch review list ----

    @Test
    public void batchReviewListShowsTasksAndAnExpressCodeOpensTheDetail() {
        Fragment screen = open("复核任务", R.id.tv_batch_review, BatchReviewListFragment.class);
        waitFor(() -> rowText(screen).contains("JH202612170101"));
        assertTrue(rowText(screen).contains("JH202612150003"));

        scan("ZT7701000002");
        waitToast("该物流单已复核");
        scan("ZT7701000001");
        waitFor(() -> currentScreen(main) instanceof BatchReviewDetailFragment);
        assertEquals("JH202612170101", currentScreen(main).requireArguments().getString("pickId"));
    }

    // ---- G2 batch review detail ----

    /** Scans an express code of task JH202612170501 in the batch review list; its detail opens with the goods, the rule and the setting loaded. */
    private Fragment openBatchReview() {
        open("复核任务", R.id.tv_batch_review, BatchReviewListFragment.class);
        scan("ZT7705000001");
        waitFor(() -> currentScreen(main) instanceof BatchReviewDetailFragment);
        Fragment screen = currentScreen(main);
        View toolbar = screen.requireView().findViewById(R.id.toolbar);
        waitFor(() -> findText(toolbar, "采集耗材") != null && data(screen).size() == 1);
        assertEquals("0/2", text(screen.requireView(), R.id.tv_review_num));
        return screen;
    }

    private void submitBatch(Fragment screen, String toast) {
        screen.requireView().findViewById(R.id.tv_submit).performClick();
        waitToast(toast);
    }

    /** Taps the list row of a pick task. */
    private void tapRow(Fragment list, String pickId) {
        java.util.function.IntSupplier index = () -> {
            java.util.List<?> rows = data(list);
            for (int i = 0; i < rows.size(); i++) {
                if (pickId.equals(new com.google.gson.Gson().toJsonTree(rows.get(i)).getAsJsonObject().get("pickId").getAsString())) return i;
            }
            return -1;
        };
        waitFor(() -> index.getAsInt() >= 0);
        int i = index.getAsInt();
        list(list).scrollToPosition(i);
        waitFor(() -> list(list).findViewHolderForAdapterPosition(i) != null);
        list(list).findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void batchReviewDetailReviewsEachOrderThenSubmitsTheTask() {
        tapRow(open("复核任务", R.id.tv_batch_review, BatchReviewListFragment.class), "JH202612170501");
        waitFor(() -> currentScreen(main) instanceof BatchReviewDetailFragment);
        Fragment screen = currentScreen(main);
        View v = screen.requireView();
        waitToast("请扫描物流单号");
        assertTrue(v.findViewById(R.id.et_scan_express_code).hasFocus());
        scan("ZT7705000001");
        waitFor(() -> findText(v.findViewById(R.id.toolbar), "采集耗材") != null && "0/2".equals(text(v, R.id.tv_review_num)));
        // the customer's rule cuts the 13 characters after "SN:" out of the scanned code
        scan("XXSN:6901234567001ZZ");
        scan("SKU001");
        waitFor(() -> "1/2".equals(text(v, R.id.tv_review_num)));
        v.findViewById(R.id.et_scan_express_code).requestFocus();
        scan("ZT7705000002");
        waitFor(() -> "0/1".equals(text(v, R.id.tv_num_count)) && v.findViewById(R.id.edit_scan_pick_code).hasFocus());
        scan("6901234567012");
        assertEquals("2/2", text(v, R.id.tv_review_num));
        submitBatch(screen, "提交成功");
        JsonObject task = row("pickTasks", "pickId", "JH202612170501");
        assertEquals(2.0, Store.num(task, "checkStatus"), 0);
        assertEquals(3.0, Store.num(task, "packQuantity"), 0);
        assertEquals("admin", Store.str(task, "packUser"));
        // the task's cancelled order is shown, then the screen closes
        dialogShowing("ZT7705000003").findViewById(R.id.tv_ok).performClick();
        waitFor(() -> currentScreen(main) instanceof BatchReviewListFragment);
    }

    @Test
    public void batchReviewChecksGoodsOrdersAndSubmitInTheCodesOrder() {
        Fragment screen = openBatchReview();
        View v = screen.requireView();
        submitBatch(screen, "商品扫描未完成");
        scan("6900000000000");
        waitToast("请注意该商品在订单内不存在");
        scan("6901234567001");
        submitBatch(screen, "当前物流单未拣货完成");
        scan("6901234567001");
        waitFor(() -> "1/2".equals(text(v, R.id.tv_review_num)));
        submitBatch(screen, "复核单数为2,请继续复核");

        v.findViewById(R.id.et_scan_express_code).requestFocus();
        scan("ZT7705000001");
        waitToast("当前物流单已扫描完成");
        scan("ZT7701000001");
        waitToast("拣货单号不一致，请重新扫描");
        assertEquals("", text(v, R.id.et_scan_express_code));
    }

    @Test
    public void batchReviewConsumableIsCheckedBeforeTheOrderCount() {
        Fragment screen = openBatchReview();
        View v = screen.requireView();
        scan("SKU001");
        scan("SKU001");
        waitFor(() -> "1/2".equals(text(v, R.id.tv_review_num)));
        AppTestSupport.tap(v.findViewById(R.id.toolbar), "采集耗材");
        assertTrue(findText(v.findViewById(R.id.toolbar), "不采耗材") != null);
        submitBatch(screen, "请扫描耗材");

        v.findViewById(R.id.et_consumables).requestFocus();
        scan("HC999");
        waitToast("耗材不存在");
        scan("HC002");
        waitLoaded();
        // 1 in stock < 2 orders + 1
        submitBatch(screen, "该耗材可用数量不足");
        scan("HC001");
        waitLoaded();
        submitBatch(screen, "复核单数为2,请继续复核");
    }

    // ---- G3 batch review setting ----

    @Test
    public void batchReviewSettingTurnsConsumablesOnForTheReview() {
        Fragment list = open("复核任务", R.id.tv_batch_review, BatchReviewListFragment.class);
        AppTestSupport.tap(list.requireView().findViewById(R.id.toolbar), "设置");
        waitFor(() -> currentScreen(main) instanceof BatchReviewSettingFragment);
        SwitchCompat consumable = currentScreen(main).requireView().findViewById(R.id.switch_consumable);
        // the switch saves only once the stored setting has been read
        waitFor(() -> !server.store().select("moduleConfigs", "moduleType", "10003").isEmpty());
        waitLoaded();
        assertTrue(!consumable.isChecked());
        consumable.performClick();
        waitFor(() -> server.store().select("moduleConfigs", "moduleType", "10003").get(0)
                .getAsJsonArray("dataConfig").get(0).getAsJsonObject().get("useConsumable").getAsBoolean());
        waitLoaded();
        assertTrue(CacheUtil.INSTANCE.getBatchReviewConsumable());

        back(currentScreen(main));
        waitFor(() -> currentScreen(main) instanceof BatchReviewListFragment);
        scan("ZT7705000001");
        waitFor(() -> currentScreen(main) instanceof BatchReviewDetailFragment);
        Fragment screen = currentScreen(main);
        EditText material = screen.requireView().findViewById(R.id.et_consumables);
        waitFor(() -> findText(screen.requireView().findViewById(R.id.toolbar), "不采耗材") != null && "HC001".contentEquals(material.getHint()));
        submitBatch(screen, "请扫描耗材");
    }

    // ---- G4 multiple-piece review ----

    /** Opens multiple review and scans ZT7704000001: its two goods lines come, with the goods field focused. */
    private Fragment openMultipleReviewOfTwoGoods() {
        Fragment screen = open("复核任务", R.id.tv_multiple_review, MultipleReviewDetailFragment.class);
        View v = screen.requireView();
        v.findViewById(R.id.edit_logistics_num).requestFocus();
        scan("ZT7704000001");
        waitFor(() -> list(screen).getAdapter().getItemCount() == 2 && v.findViewById(R.id.edit_scan_item_code).hasFocus());
        return screen;
    }

    @Test
    public void multipleReviewChecksEachGoodsThenSubmitsTheWholeOrder() {
        Fragment screen = openMultipleReviewOfTwoGoods();
        View v = screen.requireView();
        assertEquals("JH202612170101", ((TextView) v.findViewById(R.id.tv_pick_id)).getText().toString());

        scan("6900000000000");
        waitToast("非订单指定商品，请检查");
        scan("6901234567001");
        v.findViewById(R.id.bt_submit).performClick();
        waitToast("不能部分复核");
        // the customer's rule cuts the 13 characters after "SN:" out of the scanned code
        scan("XXSN:6901234567001ZZ");
        waitToast("该商品扫描完成");
        v.findViewById(R.id.edit_scan_item_code).requestFocus();
        scan("SKU002");
        assertEquals("3/0/3", ((TextView) v.findViewById(R.id.tv_countSum)).getText().toString());
        v.findViewById(R.id.bt_submit).performClick();
        waitToast("复核完成");
        assertEquals(2.0, Store.num(row("multipleReviewItems", "id", "MI001"), "packQty"), 0);
        assertEquals(1.0, Store.num(row("multipleReviewItems", "id", "MI002"), "packQty"), 0);

        v.findViewById(R.id.edit_logistics_num).requestFocus();
        scan("ZT7704000001");
        waitToast("该订单已复核完成");
    }

    @Test
    public void multipleReviewRefusesAGoodsScannedPastItsQuantity() {
        Fragment screen = openMultipleReviewOfTwoGoods();
        View v = screen.requireView();
        RecyclerView goods = list(screen);
        scan("6901234567001");
        scan("6901234567001");
        waitToast("该商品扫描完成");
        goods.measure(0, 0);
        goods.layout(0, 0, 1000, 4000); // both rows are shown (and bound again), as on a taller screen
        ShadowToast.reset();
        scan("6901234567001");
        assertEquals(null, toast());
        waitFor(() -> spoken("该商品已全部复核完毕"));
        assertEquals("2/0/3", text(v, R.id.tv_countSum));
    }

    @Test
    public void sealingAPartlyReviewedBoxAsksFirstAndRecordsTheBox() {
        Fragment screen = openMultipleReviewOfTwoGoods();
        View v = screen.requireView();
        v.findViewById(R.id.bt_pack).performClick();
        waitToast("无复核数量");

        scan("6901234567001");
        Dialog before = ShadowDialog.getLatestDialog();
        v.findViewById(R.id.bt_pack).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ScreenText.of(ShadowDialog.getLatestDialog()).contains("订单未复核完成，确认是否封箱？"));
        AppTestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        waitToast("封箱完成");
        assertEquals(1.0, Store.num(row("multipleReviewItems", "id", "MI001"), "packQty"), 0);
        // the order is scanned again and shows its packed box
        waitFor(() -> v.findViewById(R.id.ll_packed).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) v.findViewById(R.id.tv_packed_num)).getText().toString());
        assertEquals("0/1/3", ((TextView) v.findViewById(R.id.tv_countSum)).getText().toString());
        // the box's record names its goods
        v.findViewById(R.id.ll_packed).performClick();
        waitFor(() -> currentScreen(main) instanceof PackRecordFragment);
        Fragment records = currentScreen(main);
        waitFor(() -> rowText(records).contains("第1箱"));
        String row = rowText(records);
        assertTrue(row, row.contains("|保温杯|") && row.contains("|SKU001|") && row.contains("|6901234567001|"));
    }

    // ---- G5 pack records ----

    @Test
    public void packRecordsShowTheBoxesAlreadyPackedForTheOrder() {
        Fragment screen = open("复核任务", R.id.tv_multiple_review, MultipleReviewDetailFragment.class);
        View v = screen.requireView();
        v.findViewById(R.id.edit_logistics_num).requestFocus();
        scan("ZT7704000002");
        waitFor(() -> v.findViewById(R.id.ll_packed).getVisibility() == View.VISIBLE);
        assertEquals("1", text(v, R.id.tv_packed_num));
        v.findViewById(R.id.ll_packed).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> currentScreen(main) instanceof PackRecordFragment);
        Fragment records = currentScreen(main);
        waitFor(() -> rowText(records).contains("第1箱"));
        assertEquals(1, data(records).size());
        assertTrue(rowText(records), rowText(records).contains("保温杯"));
    }

    // ---- G6 SN review ----

    @Test
    public void snReviewTakesEachSnOnceUpToTheQuantityAndSubmits() {
        Fragment screen = open("复核任务", R.id.tv_sn_review, SnReviewFragment.class);
        View v = screen.requireView();
        waitLoaded();
        v.findViewById(R.id.bt_submit).performClick();
        waitToast("暂无提交数据");
        v.findViewById(R.id.edit_logistics_num).requestFocus();
        scan("ZT7706000001");
        waitFor(() -> data(screen).size() == 1 && v.findViewById(R.id.edit_scan_item_code).hasFocus());
        waitLoaded();
        // each scan's answer is awaited before the next: an accepted SN joins its row, a refusal is spoken
        scan("SN0001");
        waitFor(() -> snCount(screen) == 1);
        scan("SN0001");
        waitFor(() -> spoken("SN0001已扫描"));
        scan("SN0002");
        waitFor(() -> snCount(screen) == 2);
        scan("SN0003");
        waitFor(() -> spoken("该商品已全部复核"));
        scan("SN9999");
        waitFor(() -> spoken("该SN码不存在"));
        AppTestSupport.tap(dialogOf(v, R.id.bt_submit, "确定提交SN复核数据？"), "确认");
        waitFor(() -> Store.num(row("multipleReviewItems", "id", "MI601"), "packQty") == 2);
        waitFor(() -> "".equals(text(v, R.id.tv_pick_id)) && v.findViewById(R.id.edit_logistics_num).hasFocus());
    }

    @Test
    public void snReviewWithConsumablesAsksForTheMaterialBeforeSubmitting() {
        server.store().find("moduleConfigDefaults", "moduleType", "10001").getAsJsonArray("dataConfig").get(0)
                .getAsJsonObject().addProperty("useConsumable", true);
        Fragment screen = open("复核任务", R.id.tv_sn_review, SnReviewFragment.class);
        View v = screen.requireView();
        waitLoaded();
        v.findViewById(R.id.edit_logistics_num).requestFocus();
        scan("ZT7706000001");
        waitFor(() -> data(screen).size() == 1 && v.findViewById(R.id.edit_scan_item_code).hasFocus());
        // the order needs no consumable itself, so the setting read again after it turns them on
        SwitchCompat consumable = v.findViewById(R.id.switch_consumable);
        waitFor(consumable::isChecked);
        scan("SN0001");
        waitLoaded();
        v.findViewById(R.id.bt_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog material = ShadowDialog.getLatestDialog();
        assertTrue(material.isShowing() && material.findViewById(R.id.edit_material) != null);
        // confirm does nothing until a material is accepted
        material.findViewById(R.id.tv_confirm).performClick();
        assertTrue(material.isShowing());
        scan("HC999");
        waitToast("耗材不存在");
        scan("HC001");
        EditText code = material.findViewById(R.id.edit_material);
        waitFor(() -> "HC001".contentEquals(code.getText()));
        material.findViewById(R.id.tv_confirm).performClick();
        AppTestSupport.tap(dialogShowing("确定提交SN复核数据？").getWindow().getDecorView(), "确认");
        waitFor(() -> Store.num(row("multipleReviewItems", "id", "MI601"), "packQty") == 1);
        JsonObject line = server.store().select("packRecords", "orderId", "CK202612170601").get(0)
                .getAsJsonArray("lines").get(0).getAsJsonObject();
        assertEquals("HC001", Store.str(line, "pmCode"));
        // one SN of two is packed, so the order is scanned again
        waitFor(() -> data(screen).size() == 1 && new com.google.gson.Gson().toJsonTree(data(screen).get(0))
                .getAsJsonObject().get("packQty").getAsInt() == 1);
    }

    /** Clicks a button and returns the root of the dialog that then shows the text. */
    private static View dialogOf(View screen, int button, String text) {
        screen.findViewById(button).performClick();
        return dialogShowing(text).getWindow().getDecorView();
    }

    // ---- G7 package registration ----

    private void checkPacker(View v, String account) {
        ((EditText) v.findViewById(R.id.tagEdit)).setText(account);
        v.findViewById(R.id.tv_check).performClick();
    }

    @Test
    public void packageRegistrationChecksThePackerThenRegistersEachPickTask() {
        Fragment screen = open("复核任务", R.id.tv_package_reg, PackageRegistFragment.class);
        View v = screen.requireView();
        waitLoaded();
        checkPacker(v, "adm");
        waitToast("输入员工账号有误");
        checkPacker(v, "nobody");
        waitToast("暂无数据");
        checkPacker(v, "admin");
        waitFor(() -> v.findViewById(R.id.edit_scan_pick_code).hasFocus());
        scan("JH202612170101");
        waitFor(() -> "2".equals(text(v, R.id.tv_orderNum)));
        scan("JH202612170101");
        waitToast("该单号已扫描");
        // the repeat is announced only, not counted again
        assertEquals("2", text(v, R.id.tv_orderNum));
        scan("JH000");
        waitToast("拣货单不存在");
        assertEquals(2, server.store().all("packRegistrations").size());
        assertEquals("admin", Store.str(server.store().all("packRegistrations").get(0), "userName"));
    }

    @Test
    public void packageRegistrationWithConsumablesTakesTheOrderThenTheMaterial() {
        Fragment screen = open("复核任务", R.id.tv_package_reg, PackageRegistFragment.class);
        View v = screen.requireView();
        EditText material = v.findViewById(R.id.edit_consumable_code);
        // the stored flag (off) has been read once the material field is disabled
        waitFor(() -> !material.isEnabled());
        AppTestSupport.tap(v.findViewById(R.id.toolbar), "设置");
        v.findViewById(R.id.switch_consumable).performClick();
        waitFor(() -> Store.bool(row("users", "account", "admin"), "packScanMaterialFlag") && material.isEnabled());
        material.setText("HC001");
        material.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitToast("请扫描作业单号");

        checkPacker(v, "admin");
        waitFor(() -> v.findViewById(R.id.edit_scan_pick_code).hasFocus());
        scan("JH202612170101");
        // the task's owner has come (the material scan needs it)
        RequestPackageRegViewModel model = new ViewModelProvider(screen).get(RequestPackageRegViewModel.class);
        waitFor(() -> material.hasFocus() && model.getCustomerData().getValue() != null);
        waitLoaded();
        scan("HC001");
        waitFor(() -> "2".equals(text(v, R.id.tv_orderNum)));
        assertEquals("HC001", Store.str(server.store().all("packRegistrations").get(0), "materialCode"));
    }

    @Test
    public void packageRegistrationOfSeveralPackersTakesThemFromTheDialog() {
        Fragment screen = open("复核任务", R.id.tv_package_reg, PackageRegistFragment.class);
        View v = screen.requireView();
        waitLoaded();
        v.findViewById(R.id.tv_select).performClick();
        android.widget.ListView modes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listview);
        modes.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog people = dialogShowing("标签：");
        EditText account = people.findViewById(R.id.et_tagEdit);
        account.setText("admin");
        account.onEditorAction(EditorInfo.IME_ACTION_DONE);
        account.setText("admin");
        people.findViewById(R.id.tv_check).performClick();
        waitToast("已添加");
        account.setText("adm");
        account.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitToast("输入员工账号有误");
        account.setText("picker");
        account.onEditorAction(EditorInfo.IME_ACTION_DONE);
        people.findViewById(R.id.tv_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("admin picker", text(v, R.id.tagEdit));
        v.findViewById(R.id.edit_scan_pick_code).requestFocus();
        scan("JH202612170101");
        waitFor(() -> "2".equals(text(v, R.id.tv_orderNum)));
        assertEquals("admin,picker", Store.str(server.store().all("packRegistrations").get(0), "userName"));
    }

    // ---- G8 spot check ----

    private void searchSpotCheck(String code) {
        EditText track = sheet.findViewById(R.id.et_track_num);
        track.setText(code);
        track.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment openSpotCheck() {
        open("抽检任务", 0, HomeFragment.class);
        sheet = ShadowDialog.getLatestDialog();
        searchSpotCheck("ZT7708000001");
        waitFor(() -> currentScreen(main) instanceof SpotCheckFragment);
        return currentScreen(main);
    }

    private String submitSpotCheck(Fragment screen) {
        Dialog before = ShadowDialog.getLatestDialog();
        AppTestSupport.tap(screen.requireView().findViewById(R.id.toolbar), "提交");
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return String.join("|", ScreenText.of(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void spotCheckMatchingEveryLinePassesAndSubmits() {
        Fragment screen = openSpotCheck();
        scan("6901234567001");
        scan("SKU001");
        scan("6901234567012");
        String message = submitSpotCheck(screen);
        assertTrue(message, message.contains("ZT7708000001该订单抽检完成，抽检结果通过"));
        AppTestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitToast("抽检通过");
        waitFor(() -> currentScreen(main) instanceof HomeFragment);
        JsonObject result = server.store().all("spotCheckResults").get(0);
        assertTrue(result.get("pass").getAsBoolean());
    }

    @Test
    public void spotCheckRefusesLongCodesAddsUnknownGoodsAndFailsOnDifferences() {
        Fragment screen = openSpotCheck();
        StringBuilder longCode = new StringBuilder();
        for (int i = 0; i < 61; i++) longCode.append('1');
        scan(longCode.toString());
        waitToast("商品编码或条码长度不能超过60位");
        scan("X-UNKNOWN");
        java.util.List<?> lines = data(screen);
        assertEquals(3, lines.size());
        assertEquals("未知商品", ((com.talnelin.pda.cwms.data.model.bean.SpotCheckOrderInfo) lines.get(2)).getItemName());
        assertTrue(submitSpotCheck(screen).contains("抽检结果不通过"));
    }

    @Test
    public void spotCheckOfAnUnpickedOrderShowsTheTip() {
        open("抽检任务", 0, HomeFragment.class);
        sheet = ShadowDialog.getLatestDialog();
        assertEquals(null, findText(sheet.getWindow().getDecorView(), "未拣货不可抽检"));
        searchSpotCheck("ZT7708000002");
        waitToast("未拣货不可抽检");
        assertEquals(sheet.findViewById(R.id.tv_error_tip), findText(sheet.getWindow().getDecorView(), "未拣货不可抽检"));
        searchSpotCheck("ZT0000000000");
        waitToast("未查询到该物流单号");
    }

    // ---- H1 allocation task list ----

    @Test
    public void allocationListOpensTheWallAllocationOfATask() {
        Fragment screen = open("分播任务", R.id.tv_allocation, AllocationListFragment.class);
        waitFor(() -> rowText(screen).contains("JH202612170201"));
        assertEquals(1, data(screen).size());
        list(screen).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> currentScreen(main) instanceof AllocationSplitterWallFragment);
        assertEquals("JH202612170201", currentScreen(main).requireArguments().getString("pickId"));
    }

    // ---- H2 allocation settings ----

    /** Picks a row of the setting's wheel sheet (rows below the centre, one per step) and confirms. */
    private void pickInWheel(int settingRow, int steps) {
        currentScreen(main).requireView().findViewById(settingRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.pickInWheel(steps);
    }

    @Test
    public void latticeModeAllowsOnlyPerPieceScanning() {
        Fragment list = open("分播任务", R.id.tv_allocation, AllocationListFragment.class);
        AppTestSupport.tap(list.requireView().findViewById(R.id.toolbar), "分播设置");
        waitFor(() -> currentScreen(main) instanceof AllocationSettingFragment);
        TextView mode = currentScreen(main).requireView().findViewById(R.id.tv_mode);
        TextView type = currentScreen(main).requireView().findViewById(R.id.tv_type);
        pickInWheel(R.id.rl_mode, 1);
        waitFor(() -> "格子号模式".contentEquals(mode.getText()));
        pickInWheel(R.id.rl_type, 1);
        waitToast("选择格子号分播只能选择逐件扫描");
        assertEquals("逐件扫描", type.getText().toString());
    }

    // ---- H3 wall allocation ----

    private Fragment openWallAllocation() {
        Fragment list = open("分播任务", R.id.tv_allocation, AllocationListFragment.class);
        waitFor(() -> rowText(list).contains("JH202612170201"));
        list(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> currentScreen(main) instanceof AllocationSplitterWallFragment);
        waitLoaded();
        return currentScreen(main);
    }

    private void scanWall(View v, String wall) {
        v.findViewById(R.id.edit_wall).requestFocus();
        scan(wall);
    }

    private boolean spoken(String text) {
        return server.store().all("voiceTexts").stream().anyMatch(r -> text.equals(Store.str(r, "content")));
    }

    /** Confirms the submit of a fully allocated task: the task is done, its container free. */
    private void submitAllocation(View v) {
        v.findViewById(R.id.submit).performClick();
        Dialog confirm = dialogShowing("提交后将完成分播操作，请确认");
        // only the buttons that the screen wires are shown
        assertEquals(java.util.Arrays.asList("温馨提示", "提交后将完成分播操作，请确认", "取消", "确定"), ScreenText.of(confirm));
        confirm.findViewById(R.id.tv_submit).performClick();
        waitToast("提交成功");
        assertEquals(2021003.0, Store.num(row("pickTasks", "pickId", "JH202612170201"), "splitCargoStatus"), 0);
        waitFor(() -> "".equals(Store.str(row("pickContainers", "containerCode", "RQ-A201"), "currOccupyOrderId")));
        waitFor(() -> currentScreen(main) instanceof AllocationListFragment);
    }

    /** The checks of a wall or lattice allocation screen, in the order they run; the two screens differ only in how they word "no wall yet". */
    private void refusesWithoutAKnownWallAndEveryPiece(View v, String noWallYet) {
        v.findViewById(R.id.submit).performClick();
        waitToast("请选择分播墙");
        v.findViewById(R.id.edit_item_code).requestFocus();
        scan("6901234567001");
        waitToast(noWallYet);
        scanWall(v, "FBQ-99");
        waitToast("分播墙不存在");
        scanWall(v, "FBQ-02");
        waitToast("格子数小于订单数，请更换");
        scanWall(v, "FBQ-01");
        waitFor(() -> "0/3".equals(text(v, R.id.tv_express_num)) && v.findViewById(R.id.edit_item_code).hasFocus());
        scan("6900000000000");
        waitToast("请扫描该拣货单下的商品");
        scan("6901234567001");
        v.findViewById(R.id.submit).performClick();
        waitToast("拣货单未分播完成");
        assertEquals(2021001.0, Store.num(row("pickTasks", "pickId", "JH202612170201"), "splitCargoStatus"), 0);
    }

    @Test
    public void wallAllocationSpeaksTheSlotOfEachPieceAndSubmits() {
        Fragment screen = openWallAllocation();
        View v = screen.requireView();
        scanWall(v, "FBQ-01");
        waitFor(() -> "0/3".equals(text(v, R.id.tv_express_num)) && v.findViewById(R.id.edit_item_code).hasFocus());
        scan("6901234567001");
        waitFor(() -> spoken("1格口"));
        scan("SKU001");
        scan("6901234567012");
        waitFor(() -> spoken("2格口"));
        assertEquals("3/3", text(v, R.id.tv_express_num));
        submitAllocation(v);
    }

    @Test
    public void wallAllocationNeedsAKnownWallWithEnoughSlotsAndEveryPiece() {
        Fragment screen = openWallAllocation();
        View v = screen.requireView();
        refusesWithoutAKnownWallAndEveryPiece(v, "请先选择分播墙");
    }

    // ---- H4 lattice-number allocation ----

    /** Allocation list → setting: 格子号模式 → back → the row of JH202612170201 opens the lattice screen. */
    private View openLatticeAllocation() {
        Fragment list = open("分播任务", R.id.tv_allocation, AllocationListFragment.class);
        AppTestSupport.tap(list.requireView().findViewById(R.id.toolbar), "分播设置");
        waitFor(() -> currentScreen(main) instanceof AllocationSettingFragment);
        TextView mode = currentScreen(main).requireView().findViewById(R.id.tv_mode);
        pickInWheel(R.id.rl_mode, 1);
        waitFor(() -> "格子号模式".contentEquals(mode.getText()));
        back(currentScreen(main));
        waitFor(() -> currentScreen(main) instanceof AllocationListFragment);
        waitFor(() -> rowText(currentScreen(main)).contains("JH202612170201"));
        list(currentScreen(main)).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> currentScreen(main) instanceof AllocationLatticeNumberFragment);
        waitLoaded();
        View v = currentScreen(main).requireView();
        assertEquals("JH202612170201", text(v, R.id.tv_pick_up_code));
        return v;
    }

    @Test
    public void latticeAllocationShowsTheSlotOfEachPieceAndSubmits() {
        View v = openLatticeAllocation();
        // a tap on the focused wall field drops the list of walls down
        v.findViewById(R.id.edit_wall).requestFocus();
        v.findViewById(R.id.edit_wall).performClick();
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView walls = pop.getContentView().findViewById(R.id.listview);
        assertEquals(2, walls.getCount());
        walls.performItemClick(null, 0, 0);
        assertEquals("FBQ-01", text(v, R.id.edit_wall));
        waitFor(() -> "0/3".equals(text(v, R.id.tv_express_num)) && v.findViewById(R.id.edit_item_code).hasFocus());
        scan("6901234567001");
        assertEquals("1号", text(v, R.id.tv_number));
        scan("SKU001");
        assertEquals("2/2", text(v, R.id.tv_cur_goods));
        scan("6901234567012");
        assertEquals("2号", text(v, R.id.tv_number));
        assertEquals("ZT7702000002", text(v, R.id.tv_express_code));
        submitAllocation(v);
    }

    @Test
    public void latticeAllocationNeedsAKnownWallWithEnoughSlotsAndEveryPiece() {
        View v = openLatticeAllocation();
        refusesWithoutAKnownWallAndEveryPiece(v, "请先选择分拨墙");
    }

    // ---- I1 hand-over task list ----

    @Test
    public void handOverListFindsTheTaskOfAnExpressCode() {
        Fragment screen = open("交接任务", R.id.tv_hand_over, HandOverListFragment.class);
        waitFor(() -> rowText(screen).contains("JH202612170301"));
        assertEquals(1, data(screen).size());
        scan("ZT7703000002");
        waitFor(() -> currentScreen(main) instanceof HandOverDetailFragment);
        assertEquals("JH202612170301", currentScreen(main).requireArguments().getString("pickId"));
    }

    // ---- I2 hand-over with weighing; S1/S2 the Bluetooth scale ----

    private static final String SCALE_MAC = "00:11:22:AA:BB:CC";

    /** Opens the hand-over of JH202612170301 (one normal, one cancelled order) with location and Bluetooth allowed. */
    private Fragment openHandOver() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.BLUETOOTH_CONNECT);
        tapRow(open("交接任务", R.id.tv_hand_over, HandOverListFragment.class), "JH202612170301");
        waitFor(() -> currentScreen(main) instanceof HandOverDetailFragment);
        Fragment screen = currentScreen(main);
        waitFor(() -> "2".equals(text(screen.requireView(), R.id.tv_express_num)));
        waitLoaded();
        return screen;
    }

    private static void typeWeight(View v, String weight) {
        ((EditText) v.findViewById(R.id.edit_scan_pick_code)).setText(weight);
    }

    /** Taps submit and answers the cancelled-orders confirm with the given button. */
    private static void submitHandOver(View v, int button) {
        v.findViewById(R.id.submit).performClick();
        Dialog confirm = dialogShowing("拣货单内存在取消单，确认提交？");
        // only the buttons that the screen wires are shown
        assertEquals(java.util.Arrays.asList("温馨提示", "拣货单内存在取消单，确认提交？", "取消", "确定"), ScreenText.of(confirm));
        confirm.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void handOverWithATypedWeightSubmitsAfterTheCancelledOrdersConfirm() {
        Fragment screen = openHandOver();
        View v = screen.requireView();
        typeWeight(v, "1.234");
        assertEquals("1.23", text(v, R.id.edit_scan_pick_code));
        submitHandOver(v, R.id.tv_submit);
        waitFor(() -> currentScreen(main) instanceof HandOverListFragment);
        // the screen reports its hand-over event on the submit
        waitFor(() -> server.store().all("collectEvents").stream().anyMatch(r -> "hand_over_submit".equals(Store.str(r, "targetCode"))));
        JsonObject order = row("handOverOrders", "orderId", "CK202612170301");
        assertTrue(Store.bool(order, "handedOver"));
        assertEquals("1.23", Store.str(order, "weight"));
    }

    @Test
    public void handOverRefusesAZeroWeightAndWaitsForTheConfirm() {
        Fragment screen = openHandOver();
        View v = screen.requireView();
        typeWeight(v, "0");
        v.findViewById(R.id.submit).performClick();
        waitToast("重量异常,请检查");
        typeWeight(v, "2.5");
        submitHandOver(v, R.id.tv_cancel);
        assertTrue(currentScreen(main) instanceof HandOverDetailFragment);
        assertTrue(!Store.bool(row("handOverOrders", "orderId", "CK202612170301"), "handedOver"));
    }

    /** The socket the app's connector opens to the scale (Robolectric's devices share one). */
    private static org.robolectric.shadows.ShadowBluetoothSocket scaleSocket(android.bluetooth.BluetoothDevice scale) throws java.io.IOException {
        android.bluetooth.BluetoothSocket socket = scale.createRfcommSocketToServiceRecord(
                java.util.UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        return org.robolectric.shadow.api.Shadow.extract(socket);
    }

    private static java.io.OutputStream scaleFeed(android.bluetooth.BluetoothDevice scale) throws java.io.IOException {
        return scaleSocket(scale).getInputStreamFeeder();
    }

    /** Leaves the screen, whose end closes the scale connection. */
    private void leave(Fragment screen) {
        back(screen);
        waitFor(() -> currentScreen(main) instanceof HandOverListFragment);
    }

    @Test
    public void scaleFoundByDiscoveryConnectsAndItsReadingFillsTheWeight() throws Exception {
        Fragment screen = openHandOver();
        View v = screen.requireView();
        v.findViewById(R.id.tv_bluetooth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog devices = ShadowDialog.getLatestDialog();
        assertTrue(android.bluetooth.BluetoothAdapter.getDefaultAdapter().isDiscovering());
        android.bluetooth.BluetoothDevice scale = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SCALE_MAC);
        shadowOf(scale).setName("YH-T7");
        for (int i = 0; i < 2; i++) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.bluetooth.BluetoothDevice.ACTION_FOUND)
                    .putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE, scale));
        }
        RecyclerView found = devices.findViewById(R.id.recycler_view);
        waitFor(() -> found.getChildCount() == 1);
        assertEquals(1, found.getAdapter().getItemCount());
        assertTrue(ScreenText.of(devices).contains("YH-T7"));
        found.getChildAt(0).performClick();
        waitToast("连接成功");
        assertEquals(SCALE_MAC, com.talnelin.pda.cwms.util.SharedPreferencesUtil.Companion.getInstance().get("mac", ""));

        // the scale sends its reading between "=" marks with the characters reversed: "025.100" is 1.52
        java.io.OutputStream feed = scaleFeed(scale);
        feed.write("=025.100=".getBytes());
        feed.flush();
        waitFor(() -> "1.52".equals(text(v, R.id.edit_scan_pick_code)));
        // a negative reading becomes 0.0, which submit refuses
        feed.write("=-025.100=".getBytes());
        feed.flush();
        waitFor(() -> "0.0".equals(text(v, R.id.edit_scan_pick_code)));
        v.findViewById(R.id.submit).performClick();
        waitToast("重量异常,请检查");
        leave(screen);
    }

    @Test
    public void savedScaleReconnectsWhenTheHandOverOpens() {
        com.talnelin.pda.cwms.util.SharedPreferencesUtil.Companion.getInstance().put("mac", SCALE_MAC);
        Fragment screen = openHandOver();
        waitToast("连接成功");
        assertTrue(com.talnelin.pda.cwms.bluetooth.blueth.connect.BluetoothConnector.getInstance().isEScaleConnected());
        leave(screen);
        assertTrue(!com.talnelin.pda.cwms.bluetooth.blueth.connect.BluetoothConnector.getInstance().isEScaleConnected());
    }

    @Test
    public void aScaleLinkThatDropsIsReportedAndTheWeightCanBeTypedAgain() throws Exception {
        java.util.concurrent.atomic.AtomicBoolean off = new java.util.concurrent.atomic.AtomicBoolean();
        java.lang.reflect.Field link = org.robolectric.shadows.ShadowBluetoothSocket.class.getDeclaredField("inputStream");
        link.setAccessible(true);
        link.set(scaleSocket(android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SCALE_MAC)), new java.io.InputStream() {
            @Override
            public int read() {
                return -1;
            }

            @Override
            public int available() throws java.io.IOException {
                if (off.get()) throw new java.io.IOException("link lost"); // as a dropped RFCOMM link reports it
                return 0;
            }
        });
        com.talnelin.pda.cwms.util.SharedPreferencesUtil.Companion.getInstance().put("mac", SCALE_MAC);
        try {
            Fragment screen = openHandOver();
            waitToast("连接成功");
            waitFor(() -> !screen.requireView().findViewById(R.id.edit_scan_pick_code).isFocusable());
            off.set(true); // the scale is switched off
            waitToast("连接失败");
            assertTrue(!com.talnelin.pda.cwms.bluetooth.blueth.connect.BluetoothConnector.getInstance().isEScaleConnected());
            waitFor(() -> screen.requireView().findViewById(R.id.edit_scan_pick_code).isFocusable());
            leave(screen);
        } finally {
            com.talnelin.pda.cwms.util.SharedPreferencesUtil.Companion.getInstance().put("mac", ""); // the preferences outlive the test
        }
    }
}
