/*
 * Starts the app under Robolectric and walks its first two screens. The welcome screen shows its
 * greeting, starts the login screen and finishes. The login screen, built from that intent, shows
 * its account, password and login texts.
 */
package com.talnelin.pda.cwms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talnelin.pda.cwms.ui.activity.LoginActivity;
import com.talnelin.pda.cwms.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsLaunchScreenThenLoginScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(ScreenText.of(welcome).contains("欢迎使用"));

        // Runs the main looper's tasks that fall due within the next second; the assertions below
        // expect the welcome screen to have started the login screen in that time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        List<String> texts = ScreenText.of(login);
        // The list itself is the failure message, so a failure shows the texts the screen did
        // show.
        assertTrue(texts.toString(), texts.containsAll(List.of("请输入账号", "请输入密码", "登录")));
    }
}
