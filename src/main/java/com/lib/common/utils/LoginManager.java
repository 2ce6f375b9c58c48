package com.lib.common.utils;

import com.to.base.account.AccountManager;

/** Whether a user is signed in, as the SDK's account service says. */
public final class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return AccountManager.getInstance().isLogin();
    }
}
