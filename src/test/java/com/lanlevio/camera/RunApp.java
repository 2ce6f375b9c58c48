package com.lanlevio.camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.lanlevio.camera.view.activity.LauncherSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The start command (scripts/run.sh), kept out of the normal test run by its name: starts the
 * backend stand-in, builds the launcher activity as Android would, follows the activities it starts
 * and writes a picture of the screen it ends on to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.backend_base_url);
        BackendServer.start(Uri.parse(base).getPort());
        try {
            Activity activity = Robolectric.buildActivity(LauncherSplashActivity.class).setup().get();
            for (int i = 0; i < 50; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) {
                    ActivityController<? extends Activity> controller =
                            Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                                    .asSubclass(Activity.class), next);
                    activity = controller.setup().get();
                    System.out.println("started " + activity.getClass().getName());
                }
            }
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
