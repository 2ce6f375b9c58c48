// Stand-in for the CainCamera fork's path helper (core.framework).
package core.framework.common.utils;

import android.content.Context;

import java.io.File;

/** Where the camera stores its photos. */
public class PathUtils {
    /** A new file name for a photo, in the app's cache folder. */
    public static String getCapturePath(Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, "capture_" + System.currentTimeMillis() + ".jpeg").getPath();
    }
}
