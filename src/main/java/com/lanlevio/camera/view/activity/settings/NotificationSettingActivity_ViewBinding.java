/*
 * Wires the notification settings layout to the activity. It looks up the header and switch views
 * by id, stores them in the activity's fields, and forwards switch clicks to onClick through a
 * listener that filters rapid repeats; unbind undoes all of this once.
 */
package com.lanlevio.camera.view.activity.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.CommonHeaderView;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
    private NotificationSettingActivity target;

    /**
     * Kept so unbind can remove the click listener set on the switch.
     */
    private View switchView;

    @UiThread
    public NotificationSettingActivity_ViewBinding(final NotificationSettingActivity target, View source) {
        this.target = target;

        View view;
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", CommonHeaderView.class);
        view = Utils.findRequiredView(source, R.id.btn_switch, "field 'mBtnSwitch' and method 'onClick'");
        target.mBtnSwitch = Utils.castView(view, R.id.btn_switch, "field 'mBtnSwitch'", ImageView.class);
        switchView = view;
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
        NotificationSettingActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHeaderView = null;
        target.mBtnSwitch = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        switchView.setOnClickListener(null);
        switchView = null;
    }
}
