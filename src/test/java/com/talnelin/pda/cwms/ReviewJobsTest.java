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
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talnelin.pda.cwms.ui.activity.MainActivity;
import com.talnelin.pda.cwms.util.CacheUtil;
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
    private static java.util.List<?> data(Fragment f) {
        RecyclerView.Adapter<?> origin = ((com.yanzhenjie.recyclerview.SwipeRecyclerView) list(f)).getOriginAdapter();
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

    // ---- G3 batch review setting ----

    // ---- G4 multiple-piece review ----

    @Test
    public void multipleReviewChecksEachGoodsThenSubmitsTheWholeOrder() {
        Fragment screen = open("复核任务", R.id.tv_multiple_review, MultipleReviewDetailFragment.class);
        View v = screen.requireView();
        v.findViewById(R.id.edit_logistics_num).requestFocus();
        scan("ZT7704000001");
        RecyclerView goods = list(screen);
        waitFor(() -> goods.getAdapter().getItemCount() == 2 && v.findViewById(R.id.edit_scan_item_code).hasFocus());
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
    public void sealingAPartlyReviewedBoxAsksFirstAndRecordsTheBox() {
        Fragment screen = open("复核任务", R.id.tv_multiple_review, MultipleReviewDetailFragment.class);
        View v = screen.requireView();
        v.findViewById(R.id.edit_logistics_num).requestFocus();
        scan("ZT7704000001");
        waitFor(() -> list(screen).getAdapter().getItemCount() == 2 && v.findViewById(R.id.edit_scan_item_code).hasFocus());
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
        for (int i = 0; i < 60; i++) longCode.append('1');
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
        searchSpotCheck("ZT7708000002");
        waitToast("未拣货不可抽检");
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_error_tip).getVisibility());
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
        Fragment screen = currentScreen(main);
        screen.requireView().findViewById(settingRow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog wheelSheet = ShadowDialog.getLatestDialog();
        View wheel = wheelSheet.findViewById(R.id.wheel);
        wheel.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        wheel.layout(0, 0, 400, wheel.getMeasuredHeight());
        float y = wheel.getHeight() / 2f + steps * wheel.getHeight() / 7f;
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 200, y, 0));
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 200, y, 0));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            wheel.computeScroll();
        }
        wheelSheet.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
}
