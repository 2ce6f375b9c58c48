/*
 * Tests the About screen, reached from the settings list at row 2 through
 * SettingsActivityTest.openFromSettings. Its privacy and agreement rows open WebViewActivity with
 * URLs from RemoteConfigHelper's static remoteConfig, so each test sets that field up first.
 * clickRow returns the next started intent, or null when the tap only showed a toast.
 */
package com.lanlevio.camera.view.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.api.BackendTest;
import com.lanlevio.camera.view.activity.WebViewActivity;
import com.to.base.network2.WithdrawRemoteConfig;
import com.to.withdraw.helper.RemoteConfigHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AboutActivityTest extends BackendTest {

    private AboutActivity open() {
        return SettingsActivityTest.openFromSettings(AboutActivity.class, 2);
    }

    /**
     * Idling after the tap lets any posted start run before the shadow is asked for the next
     * started activity.
     */
    private Intent clickRow(AboutActivity about, int position) {
        RecyclerView list = about.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void showsTheVersionAndOpensThePagesFromTheRemoteConfig() throws Exception {
        // Clearing the static config and requesting it again, then polling up to 500 times 10 ms,
        // makes sure the config read below comes from this request.
        RemoteConfigHelper.remoteConfig = null;
        RemoteConfigHelper.requestConfig();
        for (int i = 0; i < 500 && RemoteConfigHelper.remoteConfig == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        WithdrawRemoteConfig config = RemoteConfigHelper.remoteConfig;
        AboutActivity about = open();

        assertEquals("Version 1.0.0", ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());
        // Row 0 must open the web page with the privacy URL and its title string, and row 1 the
        // agreement URL.
        Intent privacy = clickRow(about, 0);
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(config.getPrivacyPolicyUrl(), privacy.getStringExtra("key_url"));
        assertEquals(about.getString(R.string.ic_privacy_policy), privacy.getStringExtra("key_title"));
        assertEquals(config.getUserAgreementUrl(), clickRow(about, 1).getStringExtra("key_url"));
    }

    @Test
    public void withoutTheConfigTheRowsOnlyToast() throws Exception {
        // The app's own fetch at start must have landed before the config is taken away.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RemoteConfigHelper.remoteConfig = null;
        AboutActivity about = open();
        // With no config the row starts nothing and only shows the fixed toast text.
        assertNull(clickRow(about, 0));
        assertEquals("\u914d\u7f6e\u9519\u8bef", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void threeQuickTapsOnTheIconShowTheChannel() {
        AboutActivity about = open();
        // Two taps must show no toast; the third shows the channel name "default".
        for (int i = 0; i < 2; i++) {
            about.findViewById(R.id.btn_icon).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(ShadowToast.getLatestToast());
        about.findViewById(R.id.btn_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("default", ShadowToast.getTextOfLatestToast());
    }
}
