package com.lanlevio.camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lanlevio.camera.view.activity.LauncherSplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import backend.BackendServer;

/**
 * The start command (scripts/run.sh), kept out of the normal test run by its name: starts the
 * backend stand-in before the app, builds the launcher activity as Android would, follows the
 * activities it starts and writes a picture of the screen it ends on to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    /** Before the app is created, so that its remote config fetch at start reaches the backend. */
    @BeforeClass
    public static void startBackend() throws Exception {
        SdkPartsTest.startBackend();
    }

    @Test
    public void run() throws Exception {
        try {
            Deque<Activity> screens = new ArrayDeque<>();
            screens.push(Robolectric.buildActivity(LauncherSplashActivity.class).setup().get());
            System.out.println("started " + LauncherSplashActivity.class.getName());
            for (int i = 0; i < 50; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                Activity top = screens.peek();
                ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
                if (next != null && next.intent.getComponent() == null) {
                    // A system screen, such as the live-wallpaper chooser: the user backs out of it.
                    System.out.println("system screen " + next.intent.getAction() + ": backed out");
                    shadowOf(top).receiveResult(next.intent, Activity.RESULT_CANCELED, null);
                } else if (next != null) {
                    Class<? extends Activity> type = Class.forName(next.intent.getComponent().getClassName())
                            .asSubclass(Activity.class);
                    screens.push(Robolectric.buildActivity(type, next.intent).setup().get());
                    System.out.println("started " + type.getName());
                }
                screens.removeIf(Activity::isFinishing);
            }
            Activity activity = screens.peek();
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + activity.getClass().getName() + " -> target/screen.png");
        } finally {
            BackendServer.stop();
        }
    }
}
