package com.lanlevio.camera;

import com.lib.common.base.BaseApplication;
import com.to.base.ActivityStackManager;
import com.to.base.account.AccountManager;
import com.to.tosdk.ChannelUtils;
import com.to.tosdk.helper.SplashAdHelper;
import com.to.withdraw.WithdrawManager;

/** The app's Application, named in the manifest. */
public class CameraApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityStackManager.getInstance().init(this);
        // The SDK's start: its remote config (the About screen's pages, the switches), coins and widget.
        WithdrawManager.getInstance().init(null, -1, AccountManager.getInstance().getUserInfo().getId(), ChannelUtils.getChannel(this), 0, 10000);
        SplashAdHelper.init(this);
    }
}
