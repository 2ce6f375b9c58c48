package com.lanlevio.camera.view.activity.clean;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Opens a cleaner the way the home screen does, waits on its work, and fakes the media store. */
final class CleanTestSupport {

    private CleanTestSupport() {
    }

    /** Builds the screen from the intent that its start method sends from another screen. */
    static <T extends Activity> T open(Class<T> type, Consumer<Activity> start) {
        resetViewModelFactory();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The lifecycle library keeps its first view model factory, with the application of the first
     * test in this JVM, in a static field; each test gets its own application, so that is cleared.
     */
    static void resetViewModelFactory() {
        try {
            Field field = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (animations included) until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Real time for the background work, so it keeps pace with the animations on the fake clock.
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The media store: rows given by the test, answers to any query on the same table kind. */
    public static class MediaProvider extends ContentProvider {
        static final List<Object[]> images = new ArrayList<>();
        static final List<Object[]> videos = new ArrayList<>();
        static final List<Uri> deleted = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : uri.getPath().contains("video") ? videos : images) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            deleted.add(uri);
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        static void install() {
            images.clear();
            videos.clear();
            deleted.clear();
            Robolectric.setupContentProvider(MediaProvider.class, "media");
        }
    }
}
