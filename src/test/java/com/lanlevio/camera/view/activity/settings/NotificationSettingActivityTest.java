/*
 * Opens the notification screen by tapping row 1 of the settings list, then checks that its switch
 * icon starts on, turns off after the first tap and is on again after the second.
 */
package com.lanlevio.camera.view.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.lanlevio.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {

    @Test
    public void switchStartsOnAndEachTapFlipsItsIcon() {
        NotificationSettingActivity activity = SettingsActivityTest.openFromSettings(NotificationSettingActivity.class, 1);
        ImageView button = activity.findViewById(R.id.btn_switch);
        assertEquals(R.drawable.icon_switc_on, shadowOf(button.getDrawable()).getCreatedFromResId());

        button.performClick();
        assertEquals(R.drawable.icon_switch_off, shadowOf(button.getDrawable()).getCreatedFromResId());
        // Runs the main-thread work the first tap posted, so that work has finished before the
        // second tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        button.performClick();
        assertEquals(R.drawable.icon_switc_on, shadowOf(button.getDrawable()).getCreatedFromResId());
    }
}
