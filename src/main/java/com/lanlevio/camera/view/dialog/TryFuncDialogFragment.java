/*
 * Shows a first-use prompt dialog that records a display event when it is built and, on a tap of
 * its click area, records a click event and opens the camera. Outside touches cannot close it,
 * back press can, and its width leaves a 30 dp margin per side. The static show method is the only
 * entry point and supplies an empty argument bundle.
 */
package com.lanlevio.camera.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.lanlevio.camera.R;
import com.lanlevio.camera.stat.StatEvent;
import com.lanlevio.camera.view.activity.camera.NewCameraActivity;
import com.lib.common.base.BaseDialogFragment;
import com.lib.common.utils.ClickUtils;
import com.lib.common.utils.DensityUtils;

public class TryFuncDialogFragment extends BaseDialogFragment {

    @OnClick(R.id.vClickOut)
    public void onClick(View view) {
        // Drops a tap that ClickUtils judges too soon after the previous one, so the event is not
        // logged and the camera is not opened twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        StatEvent.create("click_newcomer_popup").send();
        jumpToCamera();
    }

    @Override
    protected void initView(View rootView) {
        // The show event is sent each time the view is built.
        super.initView(rootView);
        StatEvent.create("show_newcomer_popup").send();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_try_func;
    }

    /**
     * Outside taps cannot close the prompt, but back press can.
     */
    @Override
    protected boolean isTouchOutsideCancelable() {
        return false;
    }

    @Override
    protected boolean isBackPressCancelable() {
        return true;
    }

    @Override
    protected int getStyleResId() {
        return R.style.CommonDialog;
    }

    @Override
    public int getDialogWidth() {
        return DensityUtils.screenWidth - DensityUtils.dp2px(60.0F);
    }

    @Override
    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }



    /**
     * Starts the camera before dismissing, while the activity field is still usable.
     */
    private void jumpToCamera() {
        NewCameraActivity.startCamera(activity, 101, false);
        dismiss();
    }

    public static void show(FragmentManager fm) {
        TryFuncDialogFragment dialog = new TryFuncDialogFragment();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        dialog.showDialog(fm);
    }

}
