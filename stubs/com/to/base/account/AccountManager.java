package com.to.base.account;

import android.content.Context;
import android.content.SharedPreferences;

import com.to.base.ContextHolder;
import com.to.base.network2.WealthInfo;

import java.util.UUID;

/**
 * Stand-in for the maker's SDK account service (com.to.base.account.AccountManager), which can't be
 * had here. It holds a signed-in device user: an id made once on this device and kept in the SDK's
 * preferences, the app's id (its package name) and the user's coins, as the backend answers them.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    private UserInfo userInfo;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    private AccountManager() {
    }

    /** The device user is always signed in. */
    public boolean isLogin() {
        return getUserInfo() != null;
    }

    public String getAppId() {
        return ContextHolder.getContext().getPackageName();
    }

    public synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            SharedPreferences prefs = prefs();
            String id = prefs.getString("user_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("user_id", id).apply();
            }
            userInfo = new UserInfo(id);
        }
        return userInfo;
    }

    /** Keeps the balance that the backend answered. */
    public void updateWealth(WealthInfo wealthInfo) {
        prefs().edit().putLong("coins", wealthInfo.coins).apply();
    }

    public long getCoins() {
        return prefs().getLong("coins", 0);
    }

    private static SharedPreferences prefs() {
        return ContextHolder.getContext().getSharedPreferences("to_account", Context.MODE_PRIVATE);
    }

    /** The signed-in user. */
    public static class UserInfo {
        private final String id;

        UserInfo(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
