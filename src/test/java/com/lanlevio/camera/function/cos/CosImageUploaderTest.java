/*
 * Checks that upload failures arrive as an unsuccessful UploadItem value carrying an error code,
 * not as a stream error, since await returns the item normally.
 */
package com.lanlevio.camera.function.cos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lanlevio.camera.api.BackendTest;
import com.lanlevio.camera.bean.camera.CameraImage;
import com.lib.common.base.BaseApplication;
import com.lib.common.rx.ResponseTransformer;

import org.junit.Test;

public class CosImageUploaderTest extends BackendTest {

    @Test
    public void noNetworkIsMinusFour() throws Throwable {
        Context context = BaseApplication.getInstance();
        // With no active network, the upload is expected to report code -4.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CosFileUtils.UploadItem item = await(CosImageUploader.uploadImage(context, photo().createImageUploadInfo())
                .compose(new ResponseTransformer<>()));
        assertFalse(item.isSuccess());
        assertEquals(-4, item.getErrorCode());
    }

    @Test
    public void missingFileIsNotUploaded() throws Throwable {
        // A path that does not exist yields ERROR_FILE, and nothing is uploaded.
        CameraImage image = new CameraImage("/no/such/photo.jpg", 10, 10);
        CosFileUtils.UploadItem item = await(CosImageUploader.uploadImage(BaseApplication.getInstance(),
                image.createImageUploadInfo()).compose(new ResponseTransformer<>()));
        assertFalse(item.isSuccess());
        assertEquals(CosFileUtils.ERROR_FILE, item.getErrorCode());
    }
}
