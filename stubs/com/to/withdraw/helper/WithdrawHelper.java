package com.to.withdraw.helper;

/**
 * Stand-in for the maker's withdraw SDK setup (com.to.withdraw.helper.WithdrawHelper): init(), run by
 * WithdrawManager.init, fetches the SDK's remote config from the backend stand-in.
 */
public class WithdrawHelper {

    public static void init() {
        RemoteConfigHelper.requestConfig();
    }
}
