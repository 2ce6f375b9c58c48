package com.to.withdraw.helper;

import com.google.gson.Gson;
import com.to.base.config.FeatureSwitch;
import com.to.base.network2.NetworkApi;
import com.to.base.network2.RequestCallback;
import com.to.base.network2.WithdrawRemoteConfig;

/**
 * Stand-in for the maker's SDK remote config holder (com.to.withdraw.helper.RemoteConfigHelper).
 * remoteConfig stays null until requestConfig() (the SDK's init) has had its answer from the
 * backend stand-in ("config/withdraw"). The same call has FeatureSwitch fetch the SDK's switches.
 */
public class RemoteConfigHelper {
    public static volatile WithdrawRemoteConfig remoteConfig;

    public static void requestConfig() {
        FeatureSwitch.requestConfig();
        NetworkApi.get("config/withdraw", new RequestCallback<String>() {
            @Override
            public void onSuccess(int code, String data) {
                remoteConfig = new Gson().fromJson(data, WithdrawRemoteConfig.class);
            }
        });
    }
}
