package com.lanlevio.camera.api;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.lanlevio.camera.R;
import com.lanlevio.camera.bean.camera.CameraImage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import backend.BackendServer;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** Runs the backend stand-in in-process, at the port of the app's base URL setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected String base;

    @Before
    public void startBackend() throws Exception {
        base = RuntimeEnvironment.getApplication().getString(R.string.backend_base_url);
        BackendServer.start(Uri.parse(base).getPort());
    }

    /** Puts interceptor in front of the app's HTTP calls, in place of an earlier one, until the test ends. */
    protected static void intercept(Interceptor interceptor) throws Exception {
        setClient(null);
        setClient(ApiClient.client().newBuilder().addInterceptor(interceptor).build());
    }

    @After
    public void dropInterceptor() throws Exception {
        setClient(null);
    }

    private static void setClient(OkHttpClient client) throws Exception {
        Field field = ApiClient.class.getDeclaredField("client");
        field.setAccessible(true);
        field.set(null, client);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /** The first value, delivered on the main thread (its looper is run until it comes). */
    protected static <T> T await(Observable<T> observable) throws Throwable {
        final boolean[] onMain = {true};
        TestObserver<T> observer = observable
                .doOnNext(v -> onMain[0] &= Looper.myLooper() == Looper.getMainLooper())
                .test();
        for (int i = 0; i < 1000 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (observer.errorCount() > 0) throw observer.errors().get(0);
        if (!onMain[0]) throw new AssertionError("result not delivered on the main thread");
        return observer.values().get(0);
    }

    /** A copy of the stand-in's 60x80 placeholder face, as a photo the camera would hand over. */
    protected static CameraImage photo() throws Exception {
        File file = File.createTempFile("photo", ".png");
        Files.copy(Paths.get("stubs/backend/static/face.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return new CameraImage(file.getPath(), 60, 80);
    }

    protected static byte[] fetch(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Width and height from a PNG's header. */
    protected static int[] pngSize(byte[] png) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(png);
        return new int[]{b.getInt(16), b.getInt(20)};
    }
}
