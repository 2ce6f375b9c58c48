/*
 * Checks the speed-up screen against three running processes set on the shadow activity manager:
 * the app's own and two others. The title counts only the two others, so the app's own process is
 * not listed. After the second row is clicked and the speed-up button is pressed, only
 * com.example.music is stopped, as the result text and the shadow's last killed package show. A
 * subscriber on the default EventBus captures the MainEntryEvent that marks the home grid row as
 * cleaned.
 */
package com.lanlevio.camera.view.activity.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.camera.R;
import com.lanlevio.camera.model.event.MainEntryEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccelerateActivityTest {

    /** Records the home grid's row updates. */
    public static class Rows {
        /**
         * Events are appended in the order they are posted; the test reads only the first.
         */
        final List<MainEntryEvent> events = new ArrayList<>();

        @Subscribe
        public void on(MainEntryEvent event) {
            events.add(event);
        }
    }

    private static ActivityManager.RunningAppProcessInfo process(String name) {
        // Every process gets pid 100, and each one lists its own name as its only package.
        return new ActivityManager.RunningAppProcessInfo(name, 100, new String[]{name});
    }

    @Test
    public void stopsTheCheckedRunningAppsAndMarksTheRow() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowActivityManager manager = shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        manager.setProcesses(Arrays.asList(process(context.getPackageName()), process("com.example.music"),
                process("com.example.game")));
        Rows rows = new Rows();
        // Registered before the screen opens so no event is missed, and unregistered before the
        // assertions so the default bus does not keep it for later tests.
        EventBus.getDefault().register(rows);
        AccelerateActivity activity = CleanTestSupport.open(AccelerateActivity.class, home -> AccelerateActivity.start(home, false));

        CleanTestSupport.waitFor(() -> activity.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() == 2);
        assertEquals("2 apps are running in the background", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        activity.findViewById(R.id.acc_btn).performClick();

        CleanTestSupport.waitFor(() -> activity.findViewById(R.id.tv_result_desc) != null);
        EventBus.getDefault().unregister(rows);
        // The shadow records the package last passed to killBackgroundProcesses.
        assertEquals("com.example.music", manager.getBackgroundPackage());
        assertEquals("1 apps stopped, your phone is faster", ((TextView) activity.findViewById(R.id.tv_result_desc)).getText().toString());
        assertTrue(rows.events.get(0).type == 204 && rows.events.get(0).cleaned);
    }
}
