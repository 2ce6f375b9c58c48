/*
 * Shows a notification settings screen with one on/off switch image. The switch state lives only
 * in the switchOn field: initView turns it on through turnOnSwitch, and each tap on the switch
 * flips it and swaps the drawable to match. The header's left icon closes the screen, and the
 * status bar is made transparent in light mode over the header.
 */
package com.lanlevio.camera.view.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanlevio.camera.R;
import com.lanlevio.camera.view.widget.CommonHeaderView;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.StatusBarUtils;

public class NotificationSettingActivity extends BaseActivity {

    @BindView(R.id.header_view)
    CommonHeaderView mHeaderView;

    @BindView(R.id.btn_switch)
    ImageView mBtnSwitch;

    private boolean switchOn;

    /**
     * Launches this screen from the given activity; no extras are passed.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, NotificationSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_setting;
    }

    @Override
    protected boolean isSlideBackEnabled() {
        return false;
    }

    private void turnOnSwitch() {
        switchOn = true;
        mBtnSwitch.setImageResource(switchOn ? R.drawable.icon_switc_on : R.drawable.icon_switch_off);
    }

    @OnClick({ R.id.btn_switch })
    public void onClick(View view) {
        // Flips first, then picks the drawable from the new value, so the image always shows the
        // state just set.
        switchOn = !switchOn;
        mBtnSwitch.setImageResource(switchOn ? R.drawable.icon_switc_on : R.drawable.icon_switch_off);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtil.setColor(this, Color.TRANSPARENT, 0);
        StatusBarUtil.setLightMode(this);
        StatusBarUtils.fitStatusBar(this, mHeaderView);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                finish();
            }
        });
        turnOnSwitch();
    }
}
