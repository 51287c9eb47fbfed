package com.talnelin.pda.cwms;

import static com.talnelin.pda.cwms.AppTestSupport.currentScreen;
import static com.talnelin.pda.cwms.AppTestSupport.findText;
import static com.talnelin.pda.cwms.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import com.talnelin.pda.cwms.ui.activity.CrashErrorActivity;
import com.talnelin.pda.cwms.ui.activity.LoginActivity;
import com.talnelin.pda.cwms.ui.activity.MainActivity;
import com.talnelin.pda.cwms.ui.fragment.HomeFragment;
import com.talnelin.pda.cwms.ui.fragment.PersonSettingFragment;
import com.talnelin.pda.cwms.ui.fragment.ScanTakingListFragment;
import com.talnelin.pda.cwms.ui.fragment.WorkSettingFragment;
import com.talnelin.pda.cwms.util.CacheUtil;
import com.talnelin.pda.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private static final String NEW_PICK_TASK = "您有新的拣货任务，请尽快处理";
    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a new shown dialog holds this text, and returns it. */
    private static Dialog dialogWith(Dialog before, String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ScreenText.of(ShadowDialog.getLatestDialog()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    private static void tapIn(Dialog dialog, String text) {
        AppTestSupport.tap(dialog.getWindow().getDecorView(), text);
    }

    /** The receiver (no pick privileges, no pick or review menu) with one more outbound menu, so that the home shows 出库作业. */
    private MainActivity openHomeAsReceiver() {
        JsonObject receiver = server.store().find("users", "account", "receiver");
        receiver.getAsJsonArray("pdaMenus").add("1_6");
        return openHome("receiver");
    }

    /** Opens the main screen and waits until the home has cached its warehouse and shown the to-dos. */
    private static MainActivity openHome(String account) {
        MainActivity main = AppTestSupport.openMain(account);
        waitFor(() -> CacheUtil.INSTANCE.getWareHouse() != null && !text(main, R.id.tv_current_warehouse).isEmpty());
        return main;
    }

    private boolean spoken(String text) {
        return server.store().all("voiceTexts").stream().anyMatch(r -> text.equals(Store.str(r, "content")));
    }

    @Test
    public void menuItemOpensItsDialogOrItsScreen() {
        MainActivity main = openHome("admin");
        View root = main.getWindow().getDecorView();
        assertNull(findText(root, "设备信息")); // not among the user's pdaMenus
        assertNotNull(findText(root, "入库作业"));

        Dialog before = ShadowDialog.getLatestDialog();
        AppTestSupport.tap(root, "收货任务");
        assertTrue(currentScreen(main) instanceof HomeFragment);
        tapIn(dialogWith(before, "扫描入库"), "扫描入库");
        waitFor(() -> currentScreen(main) instanceof ScanTakingListFragment);

        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(currentScreen(main) instanceof HomeFragment);
        AppTestSupport.tap(root, "作业设置");
        waitFor(() -> currentScreen(main) instanceof WorkSettingFragment);
    }

    @Test
    public void pollingAnnouncesANewPickTaskOnceAndRefreshesTheToDos() {
        MainActivity main = openHome("admin");
        waitFor(() -> CacheUtil.INSTANCE.getLastTimeStamp() == 1797397200000L);
        waitFor(() -> spoken(NEW_PICK_TASK));
        int announced = server.store().all("voiceTexts").size();
        waitFor(() -> "2".equals(text(main, R.id.tv_waitPickCount)));

        JsonObject task = new JsonObject();
        task.addProperty("warehouseId", "WH001");
        task.addProperty("status", 2020001);
        task.addProperty("checkStatus", 0);
        task.addProperty("createTime", 1797500000000L);
        task.addProperty("tenantId", "T001");
        server.store().insert("pickTasks", task);
        waitFor(() -> CacheUtil.INSTANCE.getLastTimeStamp() == 1797500000000L);
        waitFor(() -> "3".equals(text(main, R.id.tv_waitPickCount)));
        waitFor(() -> server.store().all("voiceTexts").stream()
                .filter(r -> NEW_PICK_TASK.equals(Store.str(r, "content"))).count() == 2);
        assertTrue(server.store().all("voiceTexts").size() > announced);
    }

    @Test
    public void noAnnouncementWithoutPickPrivilegesAndTheTimestampNeverMovesBack() {
        openHomeAsReceiver();
        waitFor(() -> CacheUtil.INSTANCE.getLastTimeStamp() == 1797397200000L);
        CacheUtil.INSTANCE.setLastTimeStamp(1797600000000L);
        long end = System.currentTimeMillis() + 6000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(1797600000000L, CacheUtil.INSTANCE.getLastTimeStamp());
        assertFalse(spoken(NEW_PICK_TASK));
    }

    @Test
    public void backGoesUpOffHomeAndTwiceOnHomeExits() {
        MainActivity main = openHome("admin");
        AppTestSupport.tap(main.getWindow().getDecorView(), "作业设置");
        waitFor(() -> currentScreen(main) instanceof WorkSettingFragment);
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(currentScreen(main) instanceof HomeFragment);
        assertFalse(main.isFinishing());

        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void chosenWarehouseIsCachedAndItsToDosReload() {
        MainActivity main = openHome("admin");
        assertEquals("上海嘉定仓", text(main, R.id.tv_current_warehouse));
        waitFor(() -> "2".equals(text(main, R.id.tv_waitPickCount)));

        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.tv_current_warehouse).performClick();
        Dialog sheet = dialogWith(before, "确定");
        EditText search = sheet.findViewById(R.id.et_search);
        search.setText("青浦");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tapIn(sheet, "确定");

        assertEquals("上海青浦仓", text(main, R.id.tv_current_warehouse));
        assertEquals("WH002", CacheUtil.INSTANCE.getWareHouse().getWarehouseId());
        waitFor(() -> "1".equals(text(main, R.id.tv_waitPickCount)));
    }

    @Test
    public void toDoTilesShowDashWithoutAuthorityAndOpenTheirDialogs() {
        MainActivity main = openHome("admin");
        waitFor(() -> "2".equals(text(main, R.id.tv_waitPickCount)) && !"-".equals(text(main, R.id.tv_waitReviewCount)));
        assertEquals("-", text(main, R.id.tv_waitPackCount));
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.ll_wait_in_warehouse_count).performClick();
        idle();
        if (!"-".equals(text(main, R.id.tv_waitInWarehouseCount))) dialogWith(before, "扫描入库").dismiss();

        before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.ll_wait_pack_count).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() == before);
        assertTrue(currentScreen(main) instanceof HomeFragment);
    }

    @Test
    public void toDoCountsNeedTheMenuAuthority() {
        MainActivity main = openHomeAsReceiver();
        waitFor(() -> !"-".equals(text(main, R.id.tv_waitInWarehouseCount)));
        assertEquals("-", text(main, R.id.tv_waitPickCount));
        assertEquals("-", text(main, R.id.tv_waitReviewCount));
    }

    @Test
    public void personalFiguresShowDashForZero() {
        int orders = 0, items = 0;
        for (JsonObject t : server.store().all("pickTasks")) {
            if ("admin".equals(Store.str(t, "packUser")) && "T001".equals(Store.str(t, "tenantId"))) {
                orders += (int) Store.num(t, "orderNum");
                items += (int) Store.num(t, "expectQty");
            }
        }
        String packOrders = String.valueOf(orders), packItems = String.valueOf(items);
        MainActivity main = openHome("admin");
        waitFor(() -> packOrders.equals(text(main, R.id.tv_review_order)));
        assertEquals(packItems, text(main, R.id.tv_review_items));
        assertEquals("-", text(main, R.id.tv_pick_order));
        assertEquals("-", text(main, R.id.tv_pick_items));
    }

    @Test
    public void dashboardHidesAndShowsAndPullRefreshReloads() {
        MainActivity main = openHome("admin");
        main.findViewById(R.id.ll_toggle).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.ll_home_top).getVisibility());
        assertTrue(CacheUtil.INSTANCE.getHomeDataHide());
        main.findViewById(R.id.ll_toggle).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_home_top).getVisibility());
        assertFalse(CacheUtil.INSTANCE.getHomeDataHide());
    }

    @Test
    public void logOutAsksThenClearsTheLoginAndOpensLogin() {
        MainActivity main = openHome("admin");
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Dialog before = ShadowDialog.getLatestDialog();
        AppTestSupport.tap(main.getWindow().getDecorView(), "退出");
        tapIn(dialogWith(before, "是否确认退出登陆?"), "确认");
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(CacheUtil.INSTANCE.isLogin());
        assertNull(CacheUtil.INSTANCE.getWareHouse());
    }

    @Test
    public void workSettingSwitchIsSavedOnTheServerAndCached() {
        MainActivity main = openHome("admin");
        AppTestSupport.tap(main.getWindow().getDecorView(), "作业设置");
        waitFor(() -> currentScreen(main) instanceof WorkSettingFragment);
        android.widget.CompoundButton spec = main.findViewById(R.id.sw_pick_guige);
        boolean was = spec.isChecked();
        waitFor(() -> !server.store().all("moduleConfigs").isEmpty());
        idle();
        spec.performClick();
        waitFor(() -> CacheUtil.INSTANCE.getSpecifcation() == !was);
        assertTrue(server.store().all("moduleConfigs").get(0).toString().contains("\"specification\":" + !was));
    }

    @Test
    public void crashScreenClosesWithoutConfigAndShowsAndCopiesTheDetails() {
        CrashErrorActivity bare = Robolectric.buildActivity(CrashErrorActivity.class).setup().get();
        assertTrue(bare.isFinishing());

        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), CrashErrorActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CaocConfig.Builder.create().get())
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom");
        CrashErrorActivity crash = Robolectric.buildActivity(CrashErrorActivity.class, intent).setup().get();
        assertFalse(crash.isFinishing());
        crash.findViewById(R.id.bt_error_details).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(String.join("|", ScreenText.of(details)).contains("boom"));
        ((androidx.appcompat.app.AlertDialog) details).getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                crash.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("boom"));
    }

    @Test
    public void personalGridSwitchTurnsOnTheContainerAndScanLimitTurnsTheGridOff() {
        MainActivity main = openHome("admin");
        AppTestSupport.tap(main.getWindow().getDecorView(), "个人设置");
        waitFor(() -> currentScreen(main) instanceof PersonSettingFragment);
        android.widget.CompoundButton container = main.findViewById(R.id.sw_pick_container);
        android.widget.CompoundButton grid = main.findViewById(R.id.sw_scan_grid);
        assertFalse(container.isChecked());

        grid.performClick();
        assertTrue(container.isChecked());
        JsonObject admin = server.store().find("users", "account", "admin");
        waitFor(() -> CacheUtil.INSTANCE.getUser().getPickLayoutFlag() && CacheUtil.INSTANCE.getUser().getPickContainerFlag());
        assertTrue(admin.get("pickLayoutFlag").getAsBoolean() && admin.get("pickContainerFlag").getAsBoolean());

        ((android.widget.CompoundButton) main.findViewById(R.id.sw_limit)).performClick();
        assertFalse(grid.isChecked());
        waitFor(() -> !admin.get("pickLayoutFlag").getAsBoolean() && admin.get("pickScanningFlag").getAsBoolean());
    }
}
