package com.lanlevio.camera.view.fragment.camera;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cgfay.picker.model.MediaData;

import java.util.List;

/**
 * Hands the photo picked in the album to the camera screen's presenter, as a picked photo (2), to
 * be cropped like a captured one.
 */
public class AlbumPickListener implements com.cgfay.picker.uc6e8.uada4_2 {
    private final CameraPreviewFragment fragment;

    public AlbumPickListener(CameraPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void 궤(@NonNull Context context, @NonNull List<MediaData> items) {
        if (!items.isEmpty() && fragment.cameraController != null) {
            fragment.cameraController.onPhotoSaved(items.get(0).뤠(), 2);
        }
    }
}
