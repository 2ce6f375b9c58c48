package com.to.withdraw.external;

import android.util.Log;

/**
 * Stand-in for the maker's SDK out-of-app withdraw prompts
 * (com.to.withdraw.external.ExternalWithdrawManager). The app has no withdraw screens to prompt for,
 * so init() only notes that the host started it.
 */
public class ExternalWithdrawManager {
    private static final ExternalWithdrawManager INSTANCE = new ExternalWithdrawManager();

    public static ExternalWithdrawManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        Log.i("ToSdk", "ExternalWithdrawManager init");
    }
}
