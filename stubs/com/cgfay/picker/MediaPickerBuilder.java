// Stand-in for CainCamera's media picker request (com.cgfay.picker): instead of its own album
// screen it opens the system image picker.
package com.cgfay.picker;

import androidx.fragment.app.FragmentManager;

import com.cgfay.picker.selector.OnMediaSelector;

/**
 * One picker request: what to show, who gets the chosen media, and show() to open the picker.
 */
public class MediaPickerBuilder {

    private final FragmentManager fragmentManager;
    private boolean showImage;
    private OnMediaSelector selector;

    MediaPickerBuilder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Whether images are offered; without images the system picker offers any file. */
    public MediaPickerBuilder showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    /** The listener that receives the chosen media. */
    public MediaPickerBuilder setMediaSelector(OnMediaSelector selector) {
        this.selector = selector;
        return this;
    }

    /** Opens the system picker; its result goes to the selector. */
    public void show() {
        PickerResultFragment fragment = new PickerResultFragment();
        fragment.mimeType = showImage ? "image/*" : "*/*";
        fragment.selector = selector;
        fragmentManager.beginTransaction().add(fragment, PickerResultFragment.TAG)
                .commitAllowingStateLoss();
    }
}
