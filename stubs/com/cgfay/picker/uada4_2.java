// Stand-in for CainCamera's media picker entry (com.cgfay.picker): opens a picker request from an
// activity or a fragment. Names kept as the app's callers call them.
package com.cgfay.picker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Starts a picker request whose result is received by the activity's own fragment manager.
 */
public final class uada4_2 {

    private uada4_2() {
    }

    public static ub23c_2 궤(FragmentActivity activity) {
        return new ub23c_2(activity.getSupportFragmentManager());
    }

    public static ub23c_2 궤(Fragment fragment) {
        return new ub23c_2(fragment.getChildFragmentManager());
    }
}
