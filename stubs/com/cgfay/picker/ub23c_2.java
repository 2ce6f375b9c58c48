// Stand-in for CainCamera's media picker request (com.cgfay.picker): instead of its own album
// screen it opens the system image picker. Names kept as the app's callers call them.
package com.cgfay.picker;

import androidx.fragment.app.FragmentManager;

import com.cgfay.picker.uc6e8.uada4_2;

/**
 * One picker request: what to show, who gets the chosen media, and 궤() to open the picker.
 */
public class ub23c_2 {

    private final FragmentManager fragmentManager;
    private boolean showImage;
    private uada4_2 selector;

    ub23c_2(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Whether images are offered; without images the system picker offers any file. */
    public ub23c_2 궤(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    /** The listener that receives the chosen media. */
    public ub23c_2 궤(uada4_2 selector) {
        this.selector = selector;
        return this;
    }

    /** Opens the system picker; its result goes to the selector. */
    public void 궤() {
        PickerResultFragment fragment = new PickerResultFragment();
        fragment.mimeType = showImage ? "image/*" : "*/*";
        fragment.selector = selector;
        fragmentManager.beginTransaction().add(fragment, PickerResultFragment.TAG)
                .commitAllowingStateLoss();
    }
}
