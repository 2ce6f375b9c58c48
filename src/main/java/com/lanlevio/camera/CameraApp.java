package com.lanlevio.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.lanlevio.camera.view.activity.external.ExternalGuideActivity;
import com.lib.common.base.BaseApplication;
import com.to.base.ActivityStackManager;
import com.to.base.account.AccountManager;
import com.to.tosdk.ChannelUtils;
import com.to.tosdk.helper.SplashAdHelper;
import com.to.withdraw.WithdrawManager;

import videocache.VideoCache;

/** The app's Application, named in the manifest. */
public class CameraApp extends BaseApplication {
    private static VideoCache videoCache;

    public static synchronized VideoCache getVideoCache() {
        return videoCache != null ? videoCache : (videoCache = new VideoCache(getInstance()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityStackManager.getInstance().init(this);
        // The SDK's start: its remote config (the About screen's pages, the switches), coins and widget.
        WithdrawManager.getInstance().init(null, -1, AccountManager.getInstance().getUserInfo().getId(), ChannelUtils.getChannel(this), 0, 10000);
        SplashAdHelper.init(this);
        // Out-of-app guide popups: 6 home key, 7 unlock, 8 network switch, 9 charging.
        IntentFilter guides = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        guides.addAction(Intent.ACTION_USER_PRESENT);
        guides.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        guides.addAction(Intent.ACTION_POWER_CONNECTED);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                int type = Intent.ACTION_USER_PRESENT.equals(action) ? 7 : ConnectivityManager.CONNECTIVITY_ACTION.equals(action) ? 8
                        : Intent.ACTION_POWER_CONNECTED.equals(action) ? 9 : "homekey".equals(intent.getStringExtra("reason")) ? 6 : 0;
                if (type != 0 && !isInitialStickyBroadcast()) ExternalGuideActivity.scheduleGuide(context, type);
            }
        }, guides);
    }
}
