/*
 * Robolectric tests for the settings screen's list. openSettings launches settings as a caller
 * would: SettingsActivity.start from a plain activity, then the activity is built from the intent
 * that start recorded. openFromSettings goes one step further, tapping a row and building the
 * screen it starts, so other tests can reach a screen the way a user does. The test here checks
 * that the list has three rows, each with its title, and that each row starts its own screen.
 */
package com.lanlevio.camera.view.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SettingsActivity openSettings() {
        Activity home = Robolectric.setupActivity(Activity.class);
        SettingsActivity.start(home);
        // The shadow keeps the intent that start fired, so settings is built with the same extras
        // a real launch would carry.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
    }

    /** Opens settings as the main screen does and taps a row: the screen it opens, started. */
    static <T extends Activity> T openFromSettings(Class<T> screen, int row) {
        SettingsActivity settings = openSettings();
        RecyclerView list = settings.findViewById(R.id.rv);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so row must
        // be one that is visible after setup.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return Robolectric.buildActivity(screen, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    @Test
    public void eachRowOpensItsScreen() {
        SettingsActivity settings = openSettings();
        RecyclerView list = settings.findViewById(R.id.rv);
        // Three rows, in the order of expected and titles below.
        assertEquals(3, list.getAdapter().getItemCount());

        Class<?>[] expected = {FeedbackActivity.class, NotificationSettingActivity.class, AboutActivity.class};
        int[] titles = {R.string.txt_feedback, R.string.notify_setting, R.string.about};
        for (int i = 0; i < expected.length; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(settings.getString(titles[i]),
                    ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
            row.itemView.performClick();
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(expected[i].getName(), next.getComponent().getClassName());
            // Lets the work posted by this click run before the next row is tapped.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
