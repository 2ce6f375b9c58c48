/*
 * Runs the dialog lifecycle through overridable hooks. onAttach stores the host activity, onCreate
 * picks the style, and onCreateView inflates, binds and sets back-press cancelling. onStart
 * applies touch-outside cancelling, size and gravity to the window, and onDestroyView releases the
 * bindings. Subclasses change behaviour only by overriding the hooks.
 */
package com.lib.common.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base dialog: inflates getLayoutId(), binds the views and calls initView(root). Its size,
 * gravity, style and cancel rules come from the hooks below.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView and released in onDestroyView, so the bound views aren't held after the
     * view is gone.
     */
    private Unbinder unbinder;
    /** The host screen, from attach on. */
    protected Activity activity;

    protected abstract int getLayoutId();

    protected void initView(View root) {
    }

    public int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    protected int getStyleResId() {
        return 0;
    }

    protected boolean isTouchOutsideCancelable() {
        return true;
    }

    protected boolean isBackPressCancelable() {
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Called after super.onAttach. requireActivity throws if the dialog is not hosted by an
        // activity.
        activity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 means no custom theme. Either way the dialog's title is removed.
        if (getStyleResId() != 0) {
            setStyle(STYLE_NO_TITLE, getStyleResId());
        } else {
            setStyle(STYLE_NO_TITLE, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        // setCancelable covers the back key. Cancelling on an outside touch is set separately in
        // onStart.
        setCancelable(isBackPressCancelable());
        initView(root);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Returns early when there is no dialog or window, for example when the fragment is not
        // shown as a dialog and getDialog is null.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(isTouchOutsideCancelable());
        Window window = dialog.getWindow();
        // Applied on every start, once the window exists, so the values from the size and gravity
        // hooks take effect each time the dialog is shown.
        window.setLayout(getDialogWidth(), getDialogHeight());
        window.setGravity(getGravity());
    }

    /** Shows the dialog, even after the host has saved its state. */
    public void showDialog(FragmentManager fm) {
        // The tag is the simple class name, so two dialogs of the same class share a tag.
        // commitAllowingStateLoss still commits after the host saved its state, but the dialog may
        // then be missing when the host is restored.
        fm.beginTransaction().add(this, getClass().getSimpleName()).commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
