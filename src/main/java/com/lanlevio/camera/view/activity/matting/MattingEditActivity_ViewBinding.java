/*
 * Wires a matting edit screen's views into its activity's fields and sends taps on three controls
 * to one onClick handler. The constructor looks up each required view in the given root and
 * assigns it, and keeps the three clickable views so unbind can remove their listeners later.
 * unbind must run once: after it, the activity's bound fields are null, and a second call throws.
 */
package com.lanlevio.camera.view.activity.matting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.lanlevio.camera.view.widget.ScrollTabLayout;
import com.lanlevio.camera.view.widget.sticker.StickerView;

public class MattingEditActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null value means the bindings are already released.
     */
    private MattingEditActivity target;

    /**
     * Kept only so unbind can remove the listener; the activity receives just the View that was
     * clicked.
     */
    private View imgSaveView;
    private View btnCancelView;
    private View tvAddStickerView;

    @UiThread
    public MattingEditActivity_ViewBinding(final MattingEditActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view has another type, and
        // the quoted string names the field in that error.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.common_header, "field 'mHeaderView'", CommonHeaderView.class);
        target.mLoadingLay = Utils.findRequiredViewAsType(source, R.id.flt_no_internet, "field 'mLoadingLay'", ViewGroup.class);
        target.mScrollTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'mScrollTabLayout'", ScrollTabLayout.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
        target.mEditLay = Utils.findRequiredViewAsType(source, R.id.cl_edit_lay, "field 'mEditLay'", ViewGroup.class);
        target.mBgIv = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mBgIv'", ImageView.class);
        target.mStickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'mStickerView'", StickerView.class);
        view = Utils.findRequiredView(source, R.id.img_save, "method 'onClick'");
        imgSaveView = view;
        // The debouncing listener drops taps that come in quick succession, so onClick runs once
        // per burst. All three controls share the same handler, which tells them apart by the View
        // passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_sticker, "method 'onClick'");
        tvAddStickerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MattingEditActivity target = this.target;
        // Stops a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderView = null;
        target.mLoadingLay = null;
        target.mScrollTabLayout = null;
        target.mVpContent = null;
        target.mEditLay = null;
        target.mBgIv = null;
        target.mStickerView = null;

        // The anonymous listeners capture the activity, so removing them lets the activity be
        // released.
        imgSaveView.setOnClickListener(null);
        imgSaveView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        tvAddStickerView.setOnClickListener(null);
        tvAddStickerView = null;
    }
}
