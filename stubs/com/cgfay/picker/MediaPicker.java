// Stand-in for CainCamera's media picker entry (com.cgfay.picker): opens a picker request from an
// activity or a fragment.
package com.cgfay.picker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Starts a picker request whose result is received by the activity's own fragment manager.
 */
public final class MediaPicker {

    private MediaPicker() {
    }

    public static MediaPickerBuilder from(FragmentActivity activity) {
        return new MediaPickerBuilder(activity.getSupportFragmentManager());
    }

    public static MediaPickerBuilder from(Fragment fragment) {
        return new MediaPickerBuilder(fragment.getChildFragmentManager());
    }
}
