/*
 * Shows a generic two-button alert dialog whose title, message, button text and cancel rules come
 * from a Builder. The static show methods create the fragment, store the Builder as JSON in its
 * arguments and attach a ButtonListener. initView later reads the JSON back and fills the bound
 * views. Either button calls the listener first and then dismisses, and the listener reference is
 * dropped on dismiss.
 */
package com.lanlevio.camera.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.camera.R;
import com.lib.common.base.BaseDialogFragment;
import com.lib.common.utils.JsonUtils;
import com.lib.common.utils.DensityUtils;

public class AlertDialogFragment extends BaseDialogFragment {

    private Builder builder;
    private ButtonListener listener;

    /**
     * Calls the listener before dismissing, so a listener that opens another dialog runs while
     * this one is still attached; dismissAllowingStateLoss avoids an exception if state is already
     * saved.
     */
    @OnClick(R.id.negativeTv)
    public void onNegativeClick() {
        if (listener != null) {
            listener.onNegative();
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.positiveTv)
    public void onPositiveClick() {
        if (listener != null) {
            listener.onPositive();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Leaves a 24 dp margin on each side; for example a 1080 px screen at density 3 gives 1080 −
     * 144 = 936 px.
     */
    @Override
    public int getDialogWidth() {
        return DensityUtils.screenWidth - DensityUtils.dp2px(48.0F);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_alert;
    }

    /**
     * Releasing the listener keeps the dialog from holding the caller's callback after it closes.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * Reads the builder restored in initView; before that runs, builder is null and outside
     * touches do not cancel.
     */
    @Override
    protected boolean isTouchOutsideCancelable() {
        return null != builder && builder.cancelable;
    }

    @BindView(R.id.titleTv)
    TextView mTitleTv;
    @BindView(R.id.tipsTv)
    TextView mTipsTv;
    @BindView(R.id.negativeTv)
    TextView mNegativeTv;
    @BindView(R.id.positiveTv)
    TextView mPositiveTv;

    /**
     * Plain alerts are cancelable by default.
     */
    public static void show(FragmentManager fm, String message, ButtonListener listener) {
        showCancelable(fm, message, true, listener);
    }

    public static void showCancelable(FragmentManager fm, String message, boolean cancelable, ButtonListener listener) {
        Builder builder = new Builder();
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        showWithBuilder(fm, builder, listener);
    }

    public static void showWithBuilder(FragmentManager fm, Builder builder, ButtonListener listener) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setBuilder(builder);
        dialog.setListener(listener);
        dialog.showDialog(fm);
    }

    /**
     * Only the builder goes into the arguments, as JSON; the listener lives in a field and is not
     * part of the saved arguments.
     */
    public void setBuilder(Builder builder) {
        Bundle args = new Bundle();
        args.putString("key_builder", JsonUtils.toJson(builder));
        setArguments(args);
    }

    public void setListener(ButtonListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View root) {
        // If the arguments hold no builder JSON or it fails to parse, the layout's own defaults
        // are left in place.
        builder = JsonUtils.fromJson(getArguments().getString("key_builder"), Builder.class);
        if (builder == null) {
            return;
        }
        // An empty or missing title falls back to a string resource, so the title view is never
        // left blank.
        if (!TextUtils.isEmpty(builder.title)) {
            mTitleTv.setText(builder.title);
        } else {
            mTitleTv.setText(R.string.dialog_default_title);
        }
        if (!TextUtils.isEmpty(builder.message)) {
            mTipsTv.setText(builder.message);
        }
        if (builder.negativeHidden) {
            mNegativeTv.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(builder.negativeText)) {
            mNegativeTv.setText(builder.negativeText);
        }
        if (!TextUtils.isEmpty(builder.positiveText)) {
            mPositiveTv.setText(builder.positiveText);
        }
        // Governs back-press cancelling; outside-touch cancelling comes from
        // isTouchOutsideCancelable.
        setCancelable(builder.cancelable);
    }

    /**
     * A class with empty bodies rather than an interface, so callers override only the button they
     * care about.
     */
    public static class ButtonListener {
        public void onPositive() {
        }

        public void onNegative() {
        }
    }

    /**
     * Setters return this for chaining; negativeText and negativeHidden are read by initView but
     * have no setter here, so they keep their defaults unless set by the JSON.
     */
    public static class Builder {
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private boolean cancelable;
        private boolean negativeHidden;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
    }
}
