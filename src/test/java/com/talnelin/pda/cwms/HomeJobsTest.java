/*
 * Robolectric tests that drive the main screen's home page and the crash screen against a stub
 * server held by the Server rule. Most tests first edit rows in the server's store, then open
 * MainActivity for an account and wait until the home has cached its warehouse. They then tap
 * menus, tiles, dialogs and back presses, and check the shown text, the values held in the
 * CacheUtil.INSTANCE singleton, and the rows the app wrote back to the store. Dialogs are told
 * apart by keeping the latest dialog from before an action and waiting for a different one. The
 * crash-screen tests build CrashErrorActivity directly from intents that carry the crash library's
 * extras.
 */
package com.talnelin.pda.cwms;

import static com.talnelin.pda.cwms.AppTestSupport.currentScreen;
import static com.talnelin.pda.cwms.AppTestSupport.findText;
import static com.talnelin.pda.cwms.AppTestSupport.shownDialogWith;
import static com.talnelin.pda.cwms.AppTestSupport.waitFor;
import static com.talnelin.pda.cwms.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList;
import com.talnelin.pda.cwms.ui.activity.CrashErrorActivity;
import com.talnelin.pda.cwms.ui.activity.LoginActivity;
import com.talnelin.pda.cwms.ui.activity.MainActivity;
import com.talnelin.pda.cwms.ui.activity.WelcomeActivity;
import com.talnelin.pda.cwms.ui.fragment.BoxCodeScanningFragment;
import com.talnelin.pda.cwms.ui.fragment.HomeFragment;
import com.talnelin.pda.cwms.ui.fragment.PersonSettingFragment;
import com.talnelin.pda.cwms.ui.fragment.ScanTakingListFragment;
import com.talnelin.pda.cwms.ui.fragment.SettingFragment;
import com.talnelin.pda.cwms.ui.fragment.SpotCheckFragment;
import com.talnelin.pda.cwms.ui.fragment.WorkSettingFragment;
import com.talnelin.pda.cwms.util.CacheUtil;
import com.talnelin.pda.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * With the Robolectric runner, work posted to the main looper waits until the test idles it, which
 * is why idle() follows many clicks and back presses.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Both polling tests compare the content field of stored voiceTexts rows with this exact
     * string, so it must match the app's text character for character.
     */
    private static final String NEW_PICK_TASK = "您有新的拣货任务，请尽快处理";
    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * Server object; tests reach its rows through store() and its address through baseUrl().
     */
    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    /**
     * The cast and call throw if the id is not in the current layout. toString() gives a String,
     * so callers can compare with equals and parse numbers.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Runs the action with the library's end of the process (System.exit) kept from ending the test run. */
    private static void withoutExit(Runnable action) {
        // The previous manager is kept so that finally can put it back; leaving this one installed
        // would make every later System.exit in the run throw.
        SecurityManager previous = System.getSecurityManager();
        // checkPermission is emptied so that every other guarded operation still goes through;
        // only checkExit refuses.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The exception leaves System.exit and unwinds the action from that point.
                // Whatever the action did before that, such as finishing an activity or starting
                // an intent, stays in place for the test to check.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            // The manager is restored even when the action throws something other than a
            // SecurityException.
            System.setSecurityManager(previous);
        }
    }

    /**
     * Runs the main looper's tasks that are due now, without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a new shown dialog holds this text, and returns it. */
    private static Dialog dialogWith(Dialog before, String text) {
        // The identity check against before keeps a dialog that was already showing, with the same
        // text, from passing. isShowing() keeps a dismissed dialog from being returned. The text
        // must be among what ScreenText.of collects from the dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ScreenText.of(ShadowDialog.getLatestDialog()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    private static void tapIn(Dialog dialog, String text) {
        // The search is limited to the dialog's decor view, so a view on the main screen with the
        // same text cannot be tapped by mistake.
        AppTestSupport.tap(dialog.getWindow().getDecorView(), text);
    }

    /** The receiver (no pick privileges, no pick or review menu) with one more outbound menu, so that the home shows 出库作业. */
    private MainActivity openReceiver() {
        // The stored user row is changed before openMain, so that the login reads the added menu.
        server.store().find("users", "account", "receiver").getAsJsonArray("pdaMenus").add("1_6");
        return AppTestSupport.openMain("receiver");
    }

    private MainActivity openHomeAsReceiver() {
        return homeShown(openReceiver());
    }

    /** Opens the main screen and waits until the home has cached its warehouse and shown the to-dos. */
    private static MainActivity openHome(String account) {
        return homeShown(AppTestSupport.openMain(account));
    }

    private static MainActivity homeShown(MainActivity main) {
        // Both the cached warehouse and a filled warehouse label are required. Tests that read the
        // label or the cache straight after opening depend on this wait.
        waitFor(() -> CacheUtil.INSTANCE.getWareHouse() != null && !text(main, R.id.tv_current_warehouse).isEmpty());
        return main;
    }

    private boolean spoken(String text) {
        // Checks every voiceTexts row with an exact equals on its content field, so a row holding
        // a longer text does not count.
        return server.store().all("voiceTexts").stream().anyMatch(r -> text.equals(Store.str(r, "content")));
    }

    /** Drags a finger down the view from its top, as a pull-to-refresh. */
    private static void pullDown(View view) {
        // All events share the down time t and are spaced 10 ms apart. y runs from 10 through 70,
        // 130 and on to 610 in ten steps of 60, a 600-pixel drag down the horizontal middle of the
        // view.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 610, 0));
        // The spinner's listener (which calls the refresh listener) hangs on its view's animation end,
        // which the framework calls while drawing; Robolectric does not draw, so it is called here, at once:
        // a to-do answer of the main screen's timer, handled in between, would stop the refresh first.
        View spinner = ((ViewGroup) view).getChildAt(1);
        try {
            // The method is looked up on View, where it is protected, and so needs setAccessible.
            // Method.invoke dispatches virtually, so the spinner's own override runs.
            java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(spinner);
        } catch (ReflectiveOperationException e) {
            // A failed reflective call fails the test instead of letting the pull go on without a
            // refresh.
            throw new AssertionError(e);
        }
        // Runs the work that the refresh listener posted.
        idle();
    }

    /** Gives the app version 1.0.0 and puts a 1.1.0 release with this upgradeStatus on the server. */
    private JsonObject offerUpdate(int upgradeStatus) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The installed package info is changed in place, so the app reads 1.0.0 as its
        // versionName when it compares it with the server's release.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0";
        JsonObject v = new JsonObject();
        v.addProperty("appSystem", "Android");
        v.addProperty("serverSystem", "WMS");
        v.addProperty("versionNum", "1.1.0");
        v.addProperty("softwareVersion", "1.1.0");
        v.addProperty("upgradeStatus", upgradeStatus);
        v.addProperty("upgradeContent", "修复已知问题");
        // The link points at the stub server, so the download request's URI can be compared
        // exactly in optionalUpdateDownloadsAndOpensTheInstaller.
        v.addProperty("fileUrl", server.baseUrl() + "download/CWMSPDA.apk");
        // The row is returned so that a caller can change it further, as
        // updateNeedsTheStoragePermissionAndALink does when it empties fileUrl.
        return server.store().insert("appVersions", v);
    }

    @Test
    public void menuItemOpensItsDialogOrItsScreen() {
        MainActivity main = openHome("admin");
        View root = main.getWindow().getDecorView();
        assertNull(findText(root, "设备信息")); // not among the user's pdaMenus
        assertNotNull(findText(root, "入库作业"));

        // Kept so that dialogWith only accepts the dialog opened by the tap.
        Dialog before = ShadowDialog.getLatestDialog();
        AppTestSupport.tap(root, "收货任务");
        // The tap alone does not navigate: the home is still shown until a choice is made in the
        // dialog.
        assertTrue(currentScreen(main) instanceof HomeFragment);
        tapIn(dialogWith(before, "扫描入库"), "扫描入库");
        waitFor(() -> currentScreen(main) instanceof ScanTakingListFragment);

        main.getOnBackPressedDispatcher().onBackPressed();
        // The back press only queues the fragment pop; idling runs it before the screen check.
        idle();
        assertTrue(currentScreen(main) instanceof HomeFragment);
        AppTestSupport.tap(root, "作业设置");
        waitFor(() -> currentScreen(main) instanceof WorkSettingFragment);
    }

    @Test
    public void pollingAnnouncesANewPickTaskOnceAndRefreshesTheToDos() {
        MainActivity main = openHome("admin");
        // First waits for the cached timestamp to reach its starting value from the seeded tasks,
        // so that the later jump can be told apart from it.
        waitFor(() -> CacheUtil.INSTANCE.getLastTimeStamp() == 1797397200000L);
        waitFor(() -> spoken(NEW_PICK_TASK));
        // Baseline count of all voice rows after the first announcement, for the final check.
        int announced = server.store().all("voiceTexts").size();
        waitFor(() -> "2".equals(text(main, R.id.tv_waitPickCount)));

        JsonObject task = new JsonObject();
        task.addProperty("warehouseId", "WH001");
        task.addProperty("status", 2020001);
        task.addProperty("checkStatus", 0);
        // This createTime is later than the cached stamp, so a poll sees the task as new and moves
        // the stamp to it, as the next wait expects.
        task.addProperty("createTime", 1797500000000L);
        task.addProperty("tenantId", "T001");
        server.store().insert("pickTasks", task);
        waitFor(() -> CacheUtil.INSTANCE.getLastTimeStamp() == 1797500000000L);
        waitFor(() -> "3".equals(text(main, R.id.tv_waitPickCount)));
        // Waits for a second row with the announcement text, one for each new task. The earlier
        // announcement is not counted twice.
        waitFor(() -> server.store().all("voiceTexts").stream()
                .filter(r -> NEW_PICK_TASK.equals(Store.str(r, "content"))).count() == 2);
        assertTrue(server.store().all("voiceTexts").size() > announced);
    }

    @Test
    public void noAnnouncementWithoutPickPrivilegesAndTheTimestampNeverMovesBack() {
        openHomeAsReceiver();
        waitFor(() -> CacheUtil.INSTANCE.getLastTimeStamp() == 1797397200000L);
        // Moves the stamp past every task's time. Any poll within the next six seconds must leave
        // it there, not lower it to an older task.
        CacheUtil.INSTANCE.setLastTimeStamp(1797600000000L);
        // Real wall-clock time is spent here, so polls can run in the meantime; the test takes at
        // least six seconds.
        long end = System.currentTimeMillis() + 6000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(1797600000000L, CacheUtil.INSTANCE.getLastTimeStamp());
        // The receiver has no pick privileges, so no announcement row may appear, even for the
        // seeded tasks.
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

        // The first back press on the home shows the toast and leaves the activity open.
        main.getOnBackPressedDispatcher().onBackPressed();
        waitForToast("再按一次退出程序");
        // Waiting 2.1 s past the recorded press makes the next press count as a first press again,
        // which the repeated toast check then shows.
        long late = main.getExitTime() + 2100;
        waitFor(() -> System.currentTimeMillis() > late);
        main.getOnBackPressedDispatcher().onBackPressed();
        waitForToast("再按一次退出程序");
        assertFalse(main.isFinishing());
        // A press right after the last one finishes the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void chosenWarehouseIsCachedAndItsToDosReload() {
        MainActivity main = openHome("admin");
        assertEquals("上海嘉定仓", text(main, R.id.tv_current_warehouse));
        // The first warehouse's pick count is 2; after the switch to WH002 it must reload to 1.
        waitFor(() -> "2".equals(text(main, R.id.tv_waitPickCount)));

        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.tv_current_warehouse).performClick();
        Dialog sheet = dialogWith(before, "确定");
        EditText search = sheet.findViewById(R.id.et_search);
        // The search action filters the sheet's list by the typed text before the confirm tap
        // takes the chosen entry.
        search.setText("青浦");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tapIn(sheet, "确定");

        assertEquals("上海青浦仓", text(main, R.id.tv_current_warehouse));
        assertEquals("WH002", CacheUtil.INSTANCE.getWareHouse().getWarehouseId());
        waitFor(() -> "1".equals(text(main, R.id.tv_waitPickCount)));
    }

    @Test
    public void toDoTilesShowDashWithoutAuthorityAndOpenTheirDialogs() {
        // This runs before the home loads, so the first count request already sees no task with
        // status 0 or 1 and shows a dash.
        for (JsonObject t : server.store().all("returnTasks")) t.addProperty("status", 2); // no open return task: "-"
        MainActivity main = openHome("admin");
        // Waits for both the pick count and the review count, so later reads of the tiles are not
        // taken mid-load.
        waitFor(() -> "2".equals(text(main, R.id.tv_waitPickCount)) && !"-".equals(text(main, R.id.tv_waitReviewCount)));
        assertEquals("-", text(main, R.id.tv_waitPackCount));
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.ll_wait_in_warehouse_count).performClick();
        idle();
        // Either outcome is accepted. A number means the tile opened the dialog, which is
        // dismissed here; a dash means nothing opened.
        if (!"-".equals(text(main, R.id.tv_waitInWarehouseCount))) dialogWith(before, "扫描入库").dismiss();

        before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.ll_wait_pack_count).performClick();
        idle();
        // A tile showing a dash opens no dialog and keeps the home, as the unchanged latest dialog
        // and fragment prove.
        assertTrue(ShadowDialog.getLatestDialog() == before);
        assertTrue(currentScreen(main) instanceof HomeFragment);
    }

    @Test
    public void toDoCountsNeedTheMenuAuthority() {
        MainActivity main = openHomeAsReceiver();
        // Waits on the one count the receiver may see, so the other two are read only after
        // loading.
        waitFor(() -> !"-".equals(text(main, R.id.tv_waitInWarehouseCount)));
        assertEquals("-", text(main, R.id.tv_waitPickCount));
        assertEquals("-", text(main, R.id.tv_waitReviewCount));
    }

    @Test
    public void personalFiguresShowDashForZero() {
        // The expected figures are summed from the store: orderNum and expectQty of every pick
        // task whose packUser is admin and whose tenant is T001. For example, two such rows with
        // orderNum 3 and 1 give "4".
        int orders = 0, items = 0;
        for (JsonObject t : server.store().all("pickTasks")) {
            if ("admin".equals(Store.str(t, "packUser")) && "T001".equals(Store.str(t, "tenantId"))) {
                orders += (int) Store.num(t, "orderNum");
                items += (int) Store.num(t, "expectQty");
            }
        }
        // orders and items are reassigned in the loop, so they cannot be captured by the lambda;
        // these final strings can.
        String packOrders = String.valueOf(orders), packItems = String.valueOf(items);
        MainActivity main = openHome("admin");
        waitFor(() -> packOrders.equals(text(main, R.id.tv_review_order)));
        assertEquals(packItems, text(main, R.id.tv_review_items));
        // The test expects admin's pick figures to be shown as a dash.
        assertEquals("-", text(main, R.id.tv_pick_order));
        assertEquals("-", text(main, R.id.tv_pick_items));
    }

    @Test
    public void dashboardHidesAndShowsAndPullRefreshReloads() {
        MainActivity main = openHome("admin");
        // Each click flips both the panel's visibility and the cached hide flag, and a second
        // click restores both.
        main.findViewById(R.id.ll_toggle).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.ll_home_top).getVisibility());
        assertTrue(CacheUtil.INSTANCE.getHomeDataHide());
        main.findViewById(R.id.ll_toggle).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_home_top).getVisibility());
        assertFalse(CacheUtil.INSTANCE.getHomeDataHide());

        // parseInt would throw on "-", so the figure must be loaded before it is read.
        waitFor(() -> !"-".equals(text(main, R.id.tv_review_order)));
        String more = String.valueOf(Integer.parseInt(text(main, R.id.tv_review_order)) + 4);
        JsonObject packed = server.store().find("pickTasks", "pickId", "JH202612150004");
        // Adds 4 orders to a task the test expects to be in admin's pack figures. The
        // pull-to-refresh must then show the old figure plus 4.
        packed.addProperty("orderNum", Store.num(packed, "orderNum") + 4);
        pullDown(main.findViewById(R.id.swipe_refresh_layout));
        waitFor(() -> more.equals(text(main, R.id.tv_review_order)));
    }

    @Test
    public void logOutAsksThenClearsTheLoginAndOpensLogin() {
        MainActivity main = openHome("admin");
        // Drains the activity started at login, so that the next started activity read after
        // logout is the one from the logout.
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
        // Waits until the server holds a config row and the posted work has run, so the click
        // changes a loaded switch and not one that is later reset.
        waitFor(() -> !server.store().all("moduleConfigs").isEmpty());
        idle();
        spec.performClick();
        waitFor(() -> CacheUtil.INSTANCE.getSpecifcation() == !was);
        // Gson's JsonObject.toString is compact, with no space after the colon, so this literal
        // matches the saved value.
        assertTrue(server.store().all("moduleConfigs").get(0).toString().contains("\"specification\":" + !was));
    }

    @Test
    public void crashScreenClosesWithoutConfigAndShowsAndCopiesTheDetails() {
        // Built without the library's config extra, the crash screen finishes at once.
        CrashErrorActivity bare = Robolectric.buildActivity(CrashErrorActivity.class).setup().get();
        assertTrue(bare.isFinishing());

        // The extras use the library's key names, so the screen reads the config and the stack
        // trace as it would after a real crash.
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

        // Turning on the grid switch also turns on the container switch at once, in the UI, before
        // anything is saved.
        grid.performClick();
        assertTrue(container.isChecked());
        JsonObject admin = server.store().find("users", "account", "admin");
        waitFor(() -> CacheUtil.INSTANCE.getUser().getPickLayoutFlag() && CacheUtil.INSTANCE.getUser().getPickContainerFlag());
        assertTrue(admin.get("pickLayoutFlag").getAsBoolean() && admin.get("pickContainerFlag").getAsBoolean());

        ((android.widget.CompoundButton) main.findViewById(R.id.sw_limit)).performClick();
        assertFalse(grid.isChecked());
        waitFor(() -> !Store.bool(admin, "pickLayoutFlag") && Store.bool(admin, "pickScanningFlag"));
    }
    @Test
    public void appSettingsAreReadFromTheServerAndEachChangeIsSavedAndCached() {
        MainActivity main = openHome("admin");
        AppTestSupport.tap(main.getWindow().getDecorView(), "应用设置");
        waitFor(() -> currentScreen(main) instanceof SettingFragment);
        android.widget.RadioButton byOrder = main.findViewById(R.id.rb_order);
        // Order is the checked choice once the server's settings are read; the wait also makes
        // sure a config row exists to be updated.
        waitFor(() -> byOrder.isChecked() && !server.store().all("moduleConfigs").isEmpty());
        main.findViewById(R.id.rb_goods).performClick();
        waitFor(() -> CacheUtil.INSTANCE.getPickType() == 2);
        // The first config row must hold the new pick type, 2 for by goods, in Gson's compact
        // form.
        assertTrue(server.store().all("moduleConfigs").get(0).toString().contains("\"pickType\":2"));

        ((android.widget.CompoundButton) main.findViewById(R.id.sw_pic)).performClick();
        JsonObject admin = server.store().find("users", "account", "admin");
        waitFor(() -> admin.has("pickPictureFlag") && admin.get("pickPictureFlag").getAsBoolean()
                && CacheUtil.INSTANCE.getUser().getPickPictureFlag());
    }

    @Test
    public void emptyWarehouseListIsRefusedWhenChoosing() {
        // JsonObject.add replaces any existing warehouseIds, so the receiver has no warehouses at
        // all.
        server.store().find("users", "account", "receiver").add("warehouseIds", new com.google.gson.JsonArray());
        MainActivity main = openReceiver();
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.tv_current_warehouse).performClick();
        // Choosing from an empty list shows the refusal dialog and caches no warehouse.
        dialogWith(before, "仓库数据不能为空！");
        assertNull(CacheUtil.INSTANCE.getWareHouse());
    }

    @Test
    public void emptyWarehouseListWithNoneCachedIsReportedAtLogin() {
        server.store().find("users", "account", "receiver").add("warehouseIds", new com.google.gson.JsonArray());
        openReceiver();
        // With no warehouse cached and none to pick, the refusal appears on its own after login,
        // with no tap.
        shownDialogWith("仓库数据不能为空！");
        assertNull(CacheUtil.INSTANCE.getWareHouse());
    }

    @Test
    public void optionalUpdateDownloadsAndOpensTheInstaller() {
        // Status 1 is the optional case: cancel is visible and the forced flag stays false. Status
        // 2 in forcedUpdateCannotBeDismissed gives the opposite.
        offerUpdate(1);
        MainActivity main = openHome("admin");
        Dialog update = shownDialogWith("V1.1.0版本更新公告");
        assertEquals(View.VISIBLE, update.findViewById(R.id.bt_cancel).getVisibility());
        assertFalse(CacheUtil.INSTANCE.isForceUpdateApp());
        // The storage permissions are granted before the click, so the app downloads at once
        // instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        update.findViewById(R.id.btn_update).performClick();
        idle();
        DownloadManager manager = (DownloadManager) main.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(manager);
        assertEquals(1, downloads.getRequestCount());
        android.database.Cursor row = manager.query(new DownloadManager.Query());
        assertTrue(row.moveToFirst());
        // The query covers all downloads and exactly one exists, so the first row's id is the
        // app's request.
        long id = row.getLong(row.getColumnIndex(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = downloads.getRequest(id);
        ShadowDownloadManager.ShadowRequest shadowRequest = Shadow.extract(request);
        assertEquals(server.baseUrl() + "download/CWMSPDA.apk", shadowRequest.getUri().toString());

        // Marking the shadow request as done is what the app's progress check reads before showing
        // the success toast.
        shadowRequest.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        waitForToast("下载成功！");
        // The completion broadcast carries the same id, as the system would send it, so the app's
        // receiver finds its own download and opens the installer.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        Intent installer = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void updateNeedsTheStoragePermissionAndALink() {
        // Empties the link on the row that offerUpdate returned, before the app reads it.
        offerUpdate(1).addProperty("fileUrl", "");
        MainActivity main = openHome("admin");
        // No permission is granted yet, so the click leads to a permission request and not a
        // download.
        shownDialogWith("V1.1.0版本更新公告").findViewById(R.id.btn_update).performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        int denied = android.content.pm.PackageManager.PERMISSION_DENIED;
        // Two denials, one for each of the two storage permissions requested by the app.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {denied, denied});
        waitForToast("请开启应用的存储权限");

        // Grants what the app asked for, so the next update click gets past the permission check
        // and reaches the link check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        AppTestSupport.tap(main.getWindow().getDecorView(), "版本更新");
        waitForToast("当前版本：1.0.0");
        shownDialogWith("V1.1.0版本更新公告").findViewById(R.id.btn_update).performClick();
        waitForToast("下载链接异常");
        // The empty link is refused before any download request is made.
        assertEquals(0, shadowOf((DownloadManager) main.getSystemService(android.content.Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        offerUpdate(2);
        openHome("admin");
        Dialog update = shownDialogWith("V1.1.0版本更新公告");
        assertEquals(View.GONE, update.findViewById(R.id.bt_cancel).getVisibility());
        assertTrue(CacheUtil.INSTANCE.isForceUpdateApp());
        // A back press on the forced dialog must leave it showing.
        update.onBackPressed();
        idle();
        assertTrue(update.isShowing());
    }

    @Test
    public void homeReportsTheDeviceActivity() {
        openHome("admin");
        // Waits for the activity log the home sends after opening, then checks the user and the
        // system it reports.
        waitFor(() -> !server.store().all("activeLogs").isEmpty());
        JsonObject log = server.store().all("activeLogs").get(0);
        assertEquals("admin", Store.str(log, "userId"));
        assertEquals("Android", Store.str(log, "os"));
    }

    @Test
    public void homeSyncsWorkSettingsAndClearsTheCacheOfFinishedPicks() {
        // A saved work setting for the picker user with specification false and pick type 2. After
        // login the cache must take both values from the server.
        JsonObject saved = new JsonObject();
        saved.addProperty("userId", "U002");
        saved.addProperty("moduleType", "10002");
        saved.add("dataConfig", com.google.gson.JsonParser.parseString("[{\"specification\":false,\"pickType\":2}]"));
        server.store().insert("moduleConfigs", saved);
        openHome("picker");
        waitFor(() -> !CacheUtil.INSTANCE.getSpecifcation() && CacheUtil.INSTANCE.getPickType() == 2);
        // The picker's point-pick rows are cleared at start as well.
        waitFor(() -> server.store().all("userPointPicks").isEmpty());

        // A later start clears what was cached for a pick that was finished meanwhile.
        String pickId = "JH202612150004";
        java.util.List<LastPickDetailList> lines = new java.util.ArrayList<>();
        lines.add(new LastPickDetailList("SKU001"));
        // Cached lines are stored under two keys, with and without "3", so that both cache forms
        // are checked.
        CacheUtil.INSTANCE.setOperatePickingData(pickId, "3", lines);
        CacheUtil.INSTANCE.setOperatePickingData(pickId, lines);
        JsonObject point = new JsonObject();
        point.addProperty("userId", "U002");
        point.addProperty("pickId", pickId);
        // A point row for the same pick stands for the pick that was finished while the app was
        // closed.
        server.store().insert("userPointPicks", point);
        // A second MainActivity acts as the later start. It must clear both cached entries and the
        // point row.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> server.store().all("userPointPicks").isEmpty()
                && CacheUtil.INSTANCE.getOperatePickingData(pickId, "3").isEmpty()
                && CacheUtil.INSTANCE.getOperatePickingData(pickId).isEmpty());
    }

    @Test
    public void spotCheckPageAndSubmitAreReported() {
        MainActivity main = openHome("admin");
        AppTestSupport.tap(main.getWindow().getDecorView(), "抽检任务");
        // Taken right after the tap, so the tap must show the sheet synchronously.
        Dialog sheet = ShadowDialog.getLatestDialog();
        EditText track = sheet.findViewById(R.id.et_track_num);
        track.setText("ZT7708000001");
        // The search action on the tracking number is what opens the spot-check screen; the page
        // visit is reported to the server.
        track.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> currentScreen(main) instanceof SpotCheckFragment);
        waitFor(() -> !server.store().all("collectPages").isEmpty());
        JsonObject page = server.store().all("collectPages").get(0);
        assertEquals("SpotCheckFragment", Store.str(page, "targetCode"));
        assertEquals("D001", Store.str(page, "userHrDeptCode"));

        // Three scans are sent before submitting, so that the submit has scanned lines to confirm.
        for (String code : new String[] {"6901234567001", "SKU001", "6901234567012"}) AppTestSupport.scan(code);
        Dialog beforeSubmit = ShadowDialog.getLatestDialog();
        // The tap is limited to the fragment's own toolbar, so the submit action there is tapped,
        // not a main-screen view.
        AppTestSupport.tap(currentScreen(main).requireView().findViewById(R.id.toolbar), "提交");
        tapIn(dialogWith(beforeSubmit, "确定"), "确定");
        waitFor(() -> !server.store().all("collectEvents").isEmpty());
        JsonObject event = server.store().all("collectEvents").get(0);
        assertEquals("spotSubmit", Store.str(event, "targetCode"));
        assertEquals("抽检任务", Store.str(event, "targetCarrierCode"));
    }

    @Test
    public void crashScreenRestartsTheApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashErrorActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CaocConfig.Builder.create().get());
        CrashErrorActivity crash = Robolectric.buildActivity(CrashErrorActivity.class, intent).setup().get();
        // The restart button starts the welcome screen and then ends the process. withoutExit
        // turns the end into an exception, so the finish and the started intent can still be
        // checked.
        withoutExit(() -> crash.findViewById(R.id.bt_restart).performClick());
        assertTrue(crash.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(crash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGrowingToDoCountIsAnnounced() {
        MainActivity main = openHome("admin");
        waitFor(() -> "2".equals(text(main, R.id.tv_waitPickCount)));
        JsonObject task = new JsonObject();
        task.addProperty("warehouseId", "WH001");
        task.addProperty("status", 2020001);
        // A second waiting task in the first warehouse raises the count from 2 to 3; the growth
        // must be announced with the refresh text.
        server.store().insert("pickTasks", task);
        waitFor(() -> "3".equals(text(main, R.id.tv_waitPickCount)));
        waitFor(() -> spoken("待办数据已刷新"));
    }

    @Test
    public void warehouseSheetListsEachWarehouseOnceAfterComingBack() {
        MainActivity main = openHome("admin");
        AppTestSupport.tap(main.getWindow().getDecorView(), "作业设置");
        waitFor(() -> currentScreen(main) instanceof WorkSettingFragment);
        // The name is changed while the home is not shown, so the returning home must load the
        // list again to display it.
        server.store().find("warehouses", "warehouseId", "WH001").addProperty("warehouseName", "上海嘉定一仓");
        main.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> "上海嘉定一仓".equals(text(main, R.id.tv_current_warehouse))); // the list was loaded again

        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.tv_current_warehouse).performClick();
        // Waits for the sheet before the wheel is moved, so pickInWheel acts on the sheet's wheel.
        dialogWith(before, "确定");
        AppTestSupport.pickInWheel(3); // past the last of admin's three warehouses
        // Going past the end lands on the last of the three, WH003, with no duplicate entries from
        // the reload.
        assertEquals("昆山保税仓", text(main, R.id.tv_current_warehouse));
        assertEquals("WH003", CacheUtil.INSTANCE.getWareHouse().getWarehouseId());
    }

    @Test
    public void returnAndHandOverTilesShowTheirCountsAndHandOverOpens() {
        // The expected counts are computed with the store's own select from the same filters, so
        // they follow the seeded data and are not fixed numbers.
        String returns = String.valueOf(server.store().select("returnTasks", "warehouseId", "WH001", "status", "0,1").size());
        String handOver = String.valueOf(server.store().select("pickTasks", "warehouseId", "WH001", "status", "2020004",
                "checkStatus", "3", "handoverOperateMark", "0", "entityType", "3", "policyType", "1").size());
        MainActivity main = openHome("admin");
        waitFor(() -> returns.equals(text(main, R.id.tv_waitPackCount)) && handOver.equals(text(main, R.id.tv_waitWeighCount)));
        Dialog before = ShadowDialog.getLatestDialog();
        // The hand-over tile opens its dialog, found by its title.
        main.findViewById(R.id.ll_wait_weigh_count).performClick();
        dialogWith(before, "交接任务");
    }

    @Test
    public void versionUpdateShowsTheAppVersion() {
        MainActivity main = openHome("admin");
        AppTestSupport.tap(main.getWindow().getDecorView(), "版本更新");
        // Without offerUpdate the app's version is still expected to be shown as 1.0.0.
        waitForToast("当前版本：1.0.0");
    }

    @Test
    public void uncaughtExceptionOnTheMainThreadOpensTheCrashScreen() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // As in a new process (not with the handler an earlier test left): the app's providers start first.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Each declared provider is created, as at process start, so that any provider which
        // installs a default handler does so here.
        for (android.content.pm.ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class)).create(p);
        }
        MainActivity main = openHome("admin");
        // Clears the intents from login and opening, so that the next started activity is the
        // crash screen.
        shadowOf(app).clearNextStartedActivities();
        // Calls the installed handler directly on the main thread. withoutExit keeps the process
        // end that follows from ending the test run.
        withoutExit(() -> Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom")));
        assertTrue(main.isFinishing());
        Intent crash = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashErrorActivity.class.getName(), crash.getComponent().getClassName());
        assertTrue(CustomActivityOnCrash.getStackTraceFromIntent(crash).contains("boom"));
    }

    @Test
    public void crashDetailsAreShownIn12sp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashErrorActivity.class)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CaocConfig.Builder.create().get())
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom");
        CrashErrorActivity crash = Robolectric.buildActivity(CrashErrorActivity.class, intent).setup().get();
        crash.findViewById(R.id.bt_error_details).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // applyDimension converts 12 sp to pixels with the screen's own metrics, the unit that
        // getTextSize returns; 0.01 allows for rounding.
        float sp12 = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 12,
                crash.getResources().getDisplayMetrics());
        assertEquals(sp12, message.getTextSize(), 0.01f);
    }

    @Test
    public void boxCodeCameraCaptureStartsTheCameraWithASharedPhotoFile() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Registers an activity for the capture action, so the app finds a camera to start instead
        // of failing to resolve the intent.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The camera and storage permissions are granted beforehand, so the scan tap starts the
        // camera without a permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = openHome("admin");
        AppTestSupport.tap(main.getWindow().getDecorView(), "智能箱码扫描");
        waitFor(() -> currentScreen(main) instanceof BoxCodeScanningFragment);
        currentScreen(main).requireView().findViewById(R.id.tv_scan).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
        android.net.Uri photo = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI must come from the app's file provider authority, so that the camera app
        // can write the photo.
        assertEquals("com.talnelin.pda.cwms.fileprovider", photo.getAuthority());
    }

    @Test
    public void homeMenuEntriesShareARow() {
        MainActivity main = openHome("admin");
        View root = main.getWindow().getDecorView();
        View b2c = findText(root, "B2C拣货");
        View b2b = findText(root, "B2B拣货");
        // Waits until layout has given the entry a width; before that the positions are all zero
        // and the checks would prove nothing.
        waitFor(() -> b2c.getWidth() > 0);
        // An equal top and a larger left place B2B to the right of B2C in the same row.
        assertEquals(b2c.getTop(), b2b.getTop());
        assertTrue(b2b.getLeft() > b2c.getLeft());
    }
}
