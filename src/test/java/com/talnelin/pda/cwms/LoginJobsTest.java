/*
 * Drives the login and launch screens under Robolectric against the stub server of the Server
 * rule. It checks field validation, the captcha after repeated wrong passwords, the saved-account
 * list and automatic login from the launch screen. Every test opens LoginActivity, types into its
 * fields and taps the login button, then polls with waitFor until a new message dialog shows or
 * the activity finishes. Results are read from the next started activity intent, from the
 * CacheUtil singleton that holds the logged-in user, and from the rows the stub server stored; in
 * these tests collectInterfaces gains one row per successful login.
 */
package com.talnelin.pda.cwms;

import static com.talnelin.pda.cwms.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talnelin.pda.cwms.ui.activity.LoginActivity;
import com.talnelin.pda.cwms.ui.activity.MainActivity;
import com.talnelin.pda.cwms.ui.activity.WelcomeActivity;
import com.talnelin.pda.cwms.util.CacheUtil;
import com.talnelin.pda.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    private LoginActivity openLogin() {
        // setup() runs create, start and resume; idling the main looper afterwards lets work
        // posted from those callbacks run before the test touches any view.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return login;
    }

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Taps 登录 and waits for the dialog that answers it (a check or the server's error). */
    private static String loginAndReadMessage(LoginActivity login) {
        // Remembering the dialog shown before the tap lets the wait skip a message left from an
        // earlier call, so each call reads only the dialog that answers this tap.
        Dialog before = ShadowDialog.getLatestDialog();
        login.findViewById(R.id.bt_login).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && isMessage(ShadowDialog.getLatestDialog()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's texts are joined with | so callers can look for one message with contains.
        String text = String.join("|", ScreenText.of(dialog));
        // Dismissing it keeps a later check from taking this dialog as a showing message.
        dialog.dismiss();
        return text;
    }

    private static boolean isMessage(Dialog dialog) {
        // Only a showing dialog with the 温馨提示 heading counts, which filters out any other dialog
        // shown in the meantime.
        return dialog != null && dialog.isShowing() && ScreenText.of(dialog).contains("温馨提示");
    }

    private Intent nextStarted() {
        // getNextStartedActivity takes the intent it returns off the queue, so each start is seen
        // once and null comes back when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Logs in with the admin credentials and waits for the login screen to finish, leaving the
     * user cached for later launches.
     */
    private void logInAsAdmin(LoginActivity login) {
        type(login, R.id.edit_account, "admin");
        type(login, R.id.edit_password, "123456");
        login.findViewById(R.id.bt_login).performClick();
        waitFor(login::isFinishing);
    }

    @Test
    public void loginChecksEachFieldThenOpensMainAndCachesTheUser() {
        LoginActivity login = openLogin();
        // The checks come in order: the password message appears only once an account is typed,
        // and the agreement message only once both fields are filled.
        assertTrue(loginAndReadMessage(login).contains("请填写账号"));
        type(login, R.id.edit_account, "admin");
        assertTrue(loginAndReadMessage(login).contains("请填写密码"));
        type(login, R.id.edit_password, "123456");
        ((CheckBox) login.findViewById(R.id.checkbox_agreement)).setChecked(false);
        assertTrue(loginAndReadMessage(login).contains("请勾选隐私协议"));
        ((CheckBox) login.findViewById(R.id.checkbox_agreement)).setChecked(true);

        login.findViewById(R.id.bt_login).performClick();
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("admin", CacheUtil.INSTANCE.getUser().getAccount());
        assertTrue(CacheUtil.INSTANCE.isLogin());
        assertEquals("admin", CacheUtil.INSTANCE.getLocalLoginAccountData().get(0).getAccount());
        // The login also reports to the server, which stores one collectInterfaces row; the wait
        // polls because that report can land after the activity has finished.
        waitFor(() -> server.store().all("collectInterfaces").size() == 1);
    }

    @Test
    public void wrongPasswordIsRefusedAndAfterThreeTriesTheCaptchaIsRequired() {
        LoginActivity login = openLogin();
        type(login, R.id.edit_account, "admin");
        type(login, R.id.edit_password, "654321");
        // The wrong password is refused with the server's message three times; the fourth tap is
        // answered by the captcha prompt instead.
        for (int i = 0; i < 3; i++) assertTrue(loginAndReadMessage(login).contains("用户名或密码错误"));
        assertTrue(loginAndReadMessage(login).contains("请输入验证码"));
        EditText code = login.findViewById(R.id.edit_image_auth_code);
        // The captcha field shows and its image loads as a bitmap before the right password is
        // tried.
        waitFor(() -> code.isShown() && ((ImageView) login.findViewById(R.id.iv_image_code)).getDrawable() instanceof BitmapDrawable);

        type(login, R.id.edit_password, "123456");
        // Once the captcha is required, an empty code field is refused before any login goes
        // through.
        assertTrue(loginAndReadMessage(login).contains("请填写验证码"));
        // The code comes from the first captcha row the stub server stored when it issued the
        // image.
        JsonObject captcha = server.store().all("captchas").get(0);
        code.setText(Store.str(captcha, "code"));
        login.findViewById(R.id.bt_login).performClick();
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void savedAccountIsPickedFromTheHistoryList() {
        logInAsAdmin(openLogin());
        // With remembering off, the reopened screen leaves the account empty, so the values seen
        // afterwards can only come from the history list.
        CacheUtil.INSTANCE.setRememberPaw(false);
        LoginActivity login = openLogin();
        assertEquals("", ((EditText) login.findViewById(R.id.edit_account)).getText().toString());

        login.findViewById(R.id.ll_select_account).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Confirming the sheet without moving it takes its current entry, the account cached by
        // the earlier login, and fills in both account and password.
        sheet.findViewById(R.id.tv_confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("admin", ((EditText) login.findViewById(R.id.edit_account)).getText().toString());
        assertEquals("123456", ((EditText) login.findViewById(R.id.edit_password)).getText().toString());
    }

    @Test
    public void launchLogsInAgainWithTheCachedUserOrFallsBackToLogin() {
        logInAsAdmin(openLogin());
        // Drains the MainActivity start of the first login, so the wait below sees only the start
        // made by the launch screen.
        nextStarted();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Advancing the main looper by a second runs the launch screen's delayed work, which logs
        // in again with the cached user.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The second login adds the second collectInterfaces row.
        waitFor(() -> server.store().all("collectInterfaces").size() == 2);

        JsonObject changed = new JsonObject();
        // Changing the stored password makes the cached credentials wrong, so the next launch's
        // login is refused.
        changed.addProperty("password", "0");
        server.store().update("users", "account", "admin", changed);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The launch screen finishes and hands over to LoginActivity, where the server's refusal
        // shows as a message dialog.
        assertTrue(welcome.isFinishing());
        assertTrue(isMessage(ShadowDialog.getLatestDialog()));
        assertTrue(ScreenText.of(ShadowDialog.getLatestDialog()).contains("用户名或密码错误"));
    }

    @Test
    public void skipOnTheLaunchScreenLogsInOnce() {
        logInAsAdmin(openLogin());
        nextStarted();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Skip logs in at once instead of waiting for the launch delay.
        welcome.findViewById(R.id.bt_skip).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Running the delayed work and then waiting two seconds of real time gives a second, timed
        // login the chance to happen; the checks below show that it did not.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        // Two rows: one from logInAsAdmin and one from the skip.
        assertEquals(2, server.store().all("collectInterfaces").size());
        // Apart from the MainActivity start already drained above, nothing else was started.
        assertNull(nextStarted());
    }
}
