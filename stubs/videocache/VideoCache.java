package videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the video cache library behind CameraApp.getVideoCache() (outside code no registry
 * serves): getProxyUrl hands back a local file URL once a video is cached; until then it hands the
 * URL on and caches the file in the background.
 */
public class VideoCache {

    private final File dir;
    private final Set<String> loading = new HashSet<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public VideoCache(Context context) {
        dir = new File(context.getCacheDir(), "video-cache");
    }

    public synchronized String getProxyUrl(String url) {
        if (url == null || !url.startsWith("http")) {
            return url;
        }
        File file = new File(dir, Integer.toHexString(url.hashCode()) + ".mp4");
        if (file.isFile()) {
            return Uri.fromFile(file).toString();
        }
        if (loading.add(url)) {
            executor.execute(() -> download(url, file));
        }
        return url;
    }

    private void download(String url, File file) {
        try (InputStream in = new URL(url).openStream()) {
            dir.mkdirs();
            File part = new File(dir, file.getName() + ".part");
            Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            part.renameTo(file);
        } catch (Exception e) {
            Log.w("VideoCache", "not cached: " + url, e);
        } finally {
            synchronized (this) {
                loading.remove(url);
            }
        }
    }
}
