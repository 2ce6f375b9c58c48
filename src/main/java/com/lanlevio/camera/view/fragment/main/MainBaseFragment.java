/*
 * Base for the main tabs. Once the view exists, it makes the host activity's status bar
 * transparent and switches it to light mode.
 */
package com.lanlevio.camera.view.fragment.main;

import android.graphics.Color;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseFragment;

public abstract class MainBaseFragment extends BaseFragment {

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        StatusBarUtil.setColor(requireActivity(),
                Color.TRANSPARENT,
                0);
        StatusBarUtil.setLightMode(requireActivity());
    }
}
