/*
 * Splash screen built on ToSplashAdActivity. It records whether this is the first launch and sends
 * an app_start event. When the base class reports the splash finished, it opens MainActivity with
 * the launch source read from the starting intent, then closes itself.
 */
package com.lanlevio.camera.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanlevio.camera.R;
import com.lanlevio.camera.logic.launch.GuideIntentHelper;
import com.lanlevio.camera.stat.StatEvent;
import com.lib.common.utils.SpUtils;
import com.to.withdraw.activity.ToSplashAdActivity;

public class LauncherSplashActivity extends ToSplashAdActivity {
    private int launchSource;
    private boolean firstEnter;

    /**
     * finish() after starting MainActivity removes the splash from the back stack.
     */
    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        GuideIntentHelper.putLaunchSource(intent, launchSource);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_in, R.anim.activity_stay);
        finish();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The stored flag is read before it is overwritten with false, so firstEnter is true only
        // on the first launch while that flag is unset. Both steps run before super.onCreate, so
        // isFirstEnter already has its value while the base class sets up.
        firstEnter = SpUtils.getInstance("camera_cache").getBoolean("sp_key_first_enter", true);
        SpUtils.getInstance("camera_cache").putBoolean("sp_key_first_enter", false);
        super.onCreate(savedInstanceState);
        launchSource = GuideIntentHelper.getLaunchSource(getIntent());
        StatEvent.create("app_start").send();

    }

    @Override
    protected boolean useImmersiveMode() {
        return false;
    }

    @Override
    public void onSplashFinished() {
        goToMain();
    }

    @Override
    public boolean isFirstEnter() {
        return firstEnter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.to_splash_ad_custom_start_page;
    }

    @Override
    public int getStartPageBackground() {
        return R.drawable.bg_to_start_ad_start_page;
    }

    @Override
    public int getStartPopBackground() {
        return R.drawable.bg_to_start_ad_start_pop;
    }

    @Override
    public int getLogoRes() {
        return 0;
    }
}
