/*
 * Runs the SDK pieces wired in at app start inside Robolectric, against the in-process backend
 * that is started once for the class. Every test first waits for the remote config to load, then
 * drives one piece through broadcasts, alarms, activity controllers or direct calls. The backend's
 * port comes from the app's config resource, so the test and the app reach the same server.
 */
package com.lanlevio.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanlevio.camera.guide.ExternalGuideManager;
import com.lanlevio.camera.logic.launch.GuideIntentHelper;
import com.lanlevio.camera.view.activity.clean.AccelerateActivity;
import com.lanlevio.camera.view.activity.external.ExternalGuideActivity;
import com.lanlevio.camera.view.activity.settings.SettingsActivity;
import com.lib.common.utils.SpUtils;
import com.to.base.config.FeatureSwitch;
import com.to.tosdk.activity.InternalSplashAdActivity;
import com.to.tosdk.debug.DebugInfo;
import com.to.withdraw.WithdrawManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/**
 * The SDK parts as the app's start (CameraApp) sets them up: guide popup, hot-start splash, coins
 * reward and debug info. The backend stand-in runs before the app starts, so its config fetch lands.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkPartsTest {
    /**
     * The Robolectric application for the running test, used to send broadcasts and read system
     * services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        String config = new String(Files.readAllBytes(Paths.get("src/main/res/values/config.xml")), "UTF-8");
        Matcher port = Pattern.compile("127\\.0\\.0\\.1:(\\d+)").matcher(config);
        assertTrue(port.find());
        BackendServer.start(Integer.parseInt(port.group(1)));
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @Before
    public void awaitRemoteConfig() throws InterruptedException {
        // The config fetch is asynchronous, so tests would otherwise run against a null config.
        await(() -> FeatureSwitch.getConfig() != null);
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and running the main looper each time, which gives
     * about 5 s. The condition is checked once more at the end, so a timeout fails the assertion.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void unlockOutsideTheAppShowsTheGuideWhoseTapOpensSpeedUp() {
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // The unlock broadcast alone does not start the guide. The test fires the next scheduled
        // alarm by hand and expects that to open ExternalGuideActivity.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(ExternalGuideActivity.class.getName(), guide.getComponent().getClassName());

        ExternalGuideActivity activity = Robolectric.buildActivity(ExternalGuideActivity.class, guide).setup().get();
        assertEquals("Welcome back", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Requires exactly two digits, e.g. "Memory in use: 42%"; a single-digit or 100% reading
        // would fail.
        assertTrue(((TextView) activity.findViewById(R.id.tv_content)).getText().toString().matches("Memory in use: \\d\\d%"));
        activity.findViewById(R.id.root).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take taps again
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccelerateActivity.class.getName(), next.getComponent().getClassName());
        // The tap must tag the speed-up screen with source id 7.
        assertEquals(7, GuideIntentHelper.getSourceId(next));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guideIsRefusedWithinTheIntervalAndOnceTheShowsAreUsedUp() {
        assertTrue(ExternalGuideManager.shouldShow(6));
        ExternalGuideManager.recordShow();
        // A show has just been recorded, so the same request is refused at once.
        assertFalse(ExternalGuideManager.shouldShow(6));
        SpUtils cache = SpUtils.getInstance("camera_cache");
        // Back-dating the last show by 31 minutes puts it outside the interval, so showing is
        // allowed again.
        cache.putLong("sp_key_external_guide_show_time", System.currentTimeMillis() - 31 * 60 * 1000L);
        assertTrue(ExternalGuideManager.shouldShow(6));
        // With the stored show count at 3, showing is refused even though the interval has passed.
        cache.putInt("sp_key_external_guide_show_times", 3);
        assertFalse(ExternalGuideManager.shouldShow(6));
    }

    @Test
    public void returningAfterTheHomeKeyShowsTheHotSplashWhichClosesWithNoFill() {
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
        // A close-system-dialogs broadcast with reason "homekey" is how the home key is reported.
        // Restarting the screen afterwards stands for the user coming back.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop().restart();
        Intent splash = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(InternalSplashAdActivity.class.getName(), splash.getComponent().getClassName());

        InternalSplashAdActivity activity = Robolectric.buildActivity(InternalSplashAdActivity.class, splash).setup().get();
        // The splash is expected to finish on its own once the looper runs, with no ad shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void coinsRewardReportsTheNewBalance() throws InterruptedException {
        final String[] result = new String[1];
        // An amount of 0 is answered synchronously with the fixed error text, so the assertion
        // needs no waiting.
        WithdrawManager.getInstance().getCoinsReward(0, r -> result[0] = r);
        assertEquals("领取金币必须大于0", result[0]);
        WithdrawManager.getInstance().getCoinsReward(2, r -> result[0] = r);
        // Valid amounts answer asynchronously with the running balance: starting from 0, 2 gives
        // "2" and a further 3 gives "5".
        await(() -> "2".equals(result[0]));
        WithdrawManager.getInstance().getCoinsReward(3, r -> result[0] = r);
        await(() -> "5".equals(result[0]));
    }

    @Test
    public void debugInfoReportsKeyServerLogAndHumeVersion() {
        // The exact text, with its lines separated by \n; the app key passed to the constructor is
        // echoed back.
        assertEquals("【BASE_INFO】\nappKey：app-key\nserver：测试服\nlog：开\nHumeSDK：1.0.0-stand-in",
                new DebugInfo("app-key").getInfo());
    }
}
