/*
 * Robolectric tests for AlertDialogFragment in an activity's FragmentManager, reached through
 * showWithBuilder or show and found again under the tag "AlertDialogFragment". They check that the
 * dialog shows the builder's texts or the default title, keeps the cancelable flag, and reports a
 * button tap to the ButtonListener. Each show is followed by an idle of the main looper so the
 * fragment transaction commits before the dialog's view is read. NotificationSettingActivity only
 * supplies the FragmentManager.
 */
package com.lanlevio.camera.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.activity.settings.NotificationSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogFragmentTest {

    /**
     * Records the listener callbacks that ran; each test expects exactly one name in it.
     */
    private final StringBuilder calls = new StringBuilder();
    private final AlertDialogFragment.ButtonListener listener = new AlertDialogFragment.ButtonListener() {
        @Override
        public void onPositive() {
            calls.append("positive");
        }

        @Override
        public void onNegative() {
            calls.append("negative");
        }
    };

    /**
     * Idling commits the show, so the tag lookup finds the fragment; without it the lookup would
     * give null.
     */
    private AlertDialogFragment show(FragmentManager fm, AlertDialogFragment.Builder builder) {
        AlertDialogFragment.showWithBuilder(fm, builder, listener);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialogFragment) fm.findFragmentByTag("AlertDialogFragment");
    }

    @Test
    public void showsTheBuilderTextsAndCallsTheListener() {
        FragmentManager fm = Robolectric.setupActivity(NotificationSettingActivity.class).getSupportFragmentManager();
        AlertDialogFragment dialog = show(fm, new AlertDialogFragment.Builder().setTitle("Leave?")
                .setMessage("Your edit is lost").setPositiveText("Leave").setCancelable(false));
        View root = dialog.getView();

        assertEquals("Leave?", ((TextView) root.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("Your edit is lost", ((TextView) root.findViewById(R.id.tipsTv)).getText().toString());
        assertEquals("Leave", ((TextView) root.findViewById(R.id.positiveTv)).getText().toString());
        // setCancelable(false) on the builder reaches the fragment itself.
        assertFalse(dialog.isCancelable());

        root.findViewById(R.id.positiveTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("positive", calls.toString());
        // After the positive tap the dialog is gone from the manager, so the tag finds nothing.
        assertNull(fm.findFragmentByTag("AlertDialogFragment"));
    }

    @Test
    public void plainShowHasTheDefaultTitleIsCancelableAndNegativeCallsBack() {
        FragmentManager fm = Robolectric.setupActivity(NotificationSettingActivity.class).getSupportFragmentManager();
        // Plain show gets only the message, so the title falls back to dialog_default_title.
        AlertDialogFragment.show(fm, "Try again?", listener);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogFragment dialog = (AlertDialogFragment) fm.findFragmentByTag("AlertDialogFragment");
        View root = dialog.getView();

        assertEquals(dialog.getString(R.string.dialog_default_title),
                ((TextView) root.findViewById(R.id.titleTv)).getText().toString());
        assertTrue(dialog.isCancelable());
        root.findViewById(R.id.negativeTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the negative callback ran; positive did not.
        assertEquals("negative", calls.toString());
    }
}
