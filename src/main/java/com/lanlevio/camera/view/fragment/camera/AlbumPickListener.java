package com.lanlevio.camera.view.fragment.camera;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cgfay.picker.model.MediaData;
import com.cgfay.picker.selector.OnMediaSelector;

import java.util.List;

/**
 * Hands the photo picked in the album to the camera screen's presenter, as a picked photo (2), to
 * be cropped like a captured one.
 */
public class AlbumPickListener implements OnMediaSelector {
    private final CameraPreviewFragment fragment;

    public AlbumPickListener(CameraPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMediaSelect(@NonNull Context context, @NonNull List<MediaData> items) {
        if (!items.isEmpty() && fragment.cameraController != null) {
            fragment.cameraController.onPhotoSaved(items.get(0).getPath(), 2);
        }
    }
}
